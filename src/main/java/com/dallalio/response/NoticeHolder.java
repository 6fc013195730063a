/*
 * PaymentNotice header and Notice body; NoticeXmlHandler.toResult fills both fields.
 */
package com.dallalio.response;

import com.dallalio.bill.Notice;
import com.dallalio.bill.PaymentNotice;

public class NoticeHolder {
  public PaymentNotice header;
  public Notice detail;
}
