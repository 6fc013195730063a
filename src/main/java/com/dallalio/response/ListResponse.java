/*
 * Public PaymentNotice header with a raw ArrayList of untyped elements, set by callers.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;
import java.util.ArrayList;

public class ListResponse {
  public PaymentNotice header;
  public ArrayList list;
}
