/*
 * Pairs a PaymentNotice header with one Notice body in public fields.
 */
package com.dallalio.response;

import com.dallalio.bill.Notice;
import com.dallalio.bill.PaymentNotice;

public class ChargeWrapper {
  public PaymentNotice header;
  public Notice detail;
}
