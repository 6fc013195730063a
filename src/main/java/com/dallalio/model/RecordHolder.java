package com.dallalio.model;

import com.dallalio.bill.PaymentNotice;

/** Reply of XmlParsers.parseRecord: the head of the reply. */
public class RecordHolder {
	/**
	 * Set by RecordHandler.toResult from the parsed reply's head.
	 */
	public PaymentNotice header;
}
