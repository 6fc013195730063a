/*
 * Pairs a PaymentNotice header with one FullBillRecord in public fields.
 */
package com.dallalio.response;

import com.dallalio.bill.FullBillRecord;
import com.dallalio.bill.PaymentNotice;

public class ReceiptWrapper {
  public PaymentNotice header;
  public FullBillRecord fullBill;
}
