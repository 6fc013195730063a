package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;

/**
 * Notice plus four amount strings.
 */
public class SummaryHolder {
  public PaymentNotice header;
  public String totalAmount;
  public String paidAmount;
  public String dueAmount;
  public String balanceAmount;
}
