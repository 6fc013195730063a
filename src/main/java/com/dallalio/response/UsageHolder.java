/*
 * Pairs a PaymentNotice header with one VerifyCode in public fields.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.VerifyCode;

public class UsageHolder {
  public PaymentNotice header;
  public VerifyCode verifyCode;
}
