package com.dallalio.response;

import com.dallalio.bill.OrderParams;
import com.dallalio.bill.PaymentNotice;
import java.util.ArrayList;

/**
 * Notice, order parameters and two untyped lists.
 */
public class BillHolder {
  public PaymentNotice header;
  public OrderParams orderParams;
  public ArrayList bills;
  public ArrayList details;
}
