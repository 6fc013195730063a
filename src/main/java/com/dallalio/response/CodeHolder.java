/*
 * Pairs a PaymentNotice header with a single Code in public fields.
 */
package com.dallalio.response;

import com.dallalio.bill.Code;
import com.dallalio.bill.PaymentNotice;

public class CodeHolder {
  public PaymentNotice header;
  public Code code;
}
