/*
 * Pairs a PaymentNotice header with one TicketRecord in public fields.
 */
package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.TicketRecord;

public class ChargeHolder {
  public PaymentNotice header;
  public TicketRecord ticket;
}
