package com.dallalio.response;

import com.dallalio.bill.ChargeDetail;
import com.dallalio.bill.MeterInfo;
import com.dallalio.bill.OrderParams;
import com.dallalio.bill.PaymentNotice;
import java.util.ArrayList;

/**
 * Flight search reply: notice, flight info, the flights and their fares (cabins).
 */
public class BillHolder {
  public PaymentNotice header;
  public OrderParams orderParams;
  public ArrayList<ChargeDetail> flights;
  public ArrayList<MeterInfo> fares;
}
