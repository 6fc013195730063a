/*
 * Public PaymentNotice header plus a raw ArrayList holding one page of entries.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;
import java.util.ArrayList;

public class PageListHolder {
  public PaymentNotice header;
  public ArrayList list;
}
