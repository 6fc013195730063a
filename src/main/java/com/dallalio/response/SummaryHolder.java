package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;

/**
 * Head plus the user's level, score and level name (GETUSERLEVELSCORE).
 */
public class SummaryHolder {
  public PaymentNotice header;
  public String level;
  public String points;
  public String invite;
}
