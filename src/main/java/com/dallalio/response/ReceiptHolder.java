/*
 * Pairs a PaymentNotice header with one ContractRecord in public fields.
 */
package com.dallalio.response;

import com.dallalio.bill.ContractRecord;
import com.dallalio.bill.PaymentNotice;

public class ReceiptHolder {
  public PaymentNotice header;
  public ContractRecord contractRecord;
}
