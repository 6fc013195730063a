/*
 * Public-field holder pairing a parsed header with one Event record.
 */
package com.dallalio.rrwl.result;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.Event;

public class ReceiveResult {
	public PaymentNotice header;
	public Event receiveData;
}
