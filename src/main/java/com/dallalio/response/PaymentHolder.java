/*
 * Pairs a PaymentNotice header with one ChargeItem in public fields.
 */
package com.dallalio.response;

import com.dallalio.bill.ChargeItem;
import com.dallalio.bill.PaymentNotice;

public class PaymentHolder {
  public PaymentNotice header;
  public ChargeItem chargeItem;
}
