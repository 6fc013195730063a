package com.dallalio.response;

import com.dallalio.bill.OrderInfo;
import com.dallalio.bill.PaymentNotice;
import java.util.ArrayList;

/**
 * Notice, order info and two lists.
 */
public class ContractDetailHolder {
  public PaymentNotice header;
  public OrderInfo orderInfo;
  public ArrayList list;
  public ArrayList items;
}
