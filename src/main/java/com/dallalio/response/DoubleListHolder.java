/*
 * Public PaymentNotice header and two separate raw ArrayList fields of rows.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;
import java.util.ArrayList;

public class DoubleListHolder {
  public PaymentNotice header;
  public ArrayList list;
  public ArrayList secondList;
}
