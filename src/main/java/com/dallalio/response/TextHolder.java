/*
 * Public PaymentNotice header with one amount kept as a plain string.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;

public class TextHolder {
  public PaymentNotice header;
  public String amount;
}
