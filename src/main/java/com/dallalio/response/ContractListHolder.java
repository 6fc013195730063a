/*
 * Public PaymentNotice header, a raw untyped ArrayList of rows and one Charge.
 */
package com.dallalio.response;

import com.dallalio.bill.Charge;
import com.dallalio.bill.PaymentNotice;
import java.util.ArrayList;

public class ContractListHolder {
  public PaymentNotice header;
  public ArrayList list;
  public Charge charge;
}
