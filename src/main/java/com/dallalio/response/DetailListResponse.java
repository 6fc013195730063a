/*
 * Public PaymentNotice header, a ServiceCardConfig and a raw ArrayList, with no accessors or
 * checks.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.ServiceCardConfig;
import java.util.ArrayList;

public class DetailListResponse {
  public PaymentNotice header;
  public ServiceCardConfig cardConfig;
  public ArrayList list;
}
