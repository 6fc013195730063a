/*
 * Pairs a PaymentNotice header with one Payment in public fields.
 */
package com.dallalio.response;

import com.dallalio.bill.Payment;
import com.dallalio.bill.PaymentNotice;

public class HeaderResponse {
  public PaymentNotice header;
  public Payment payment;
}
