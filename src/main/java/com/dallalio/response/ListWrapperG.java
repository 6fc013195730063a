package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;

import java.util.ArrayList;

/** Reply of XmlParsers with its head and the list that SmsMessageHandler fills. */
public class ListWrapperG {
	public PaymentNotice header;
	/**
	 * Raw list: readers must cast each element.
	 */
	public ArrayList smsMessages;
}
