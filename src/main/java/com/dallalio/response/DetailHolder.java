/*
 * Public PaymentNotice header, one ServiceStatus and a raw ArrayList, all set directly by callers.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.ServiceStatus;
import java.util.ArrayList;

public class DetailHolder {
  public PaymentNotice header;
  public ServiceStatus status;
  public ArrayList list;
}
