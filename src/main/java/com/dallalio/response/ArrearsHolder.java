/*
 * Carries a single PaymentNotice header in a public field, nothing else.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;

public class ArrearsHolder {
  public PaymentNotice header;
}
