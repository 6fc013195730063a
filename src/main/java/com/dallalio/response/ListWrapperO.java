package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;

import java.util.ArrayList;

/** Reply of XmlParsers with its head and the list that ScoreHandler fills. */
public class ListWrapperO {
	public PaymentNotice header;
	/**
	 * Raw list: readers must cast each element.
	 */
	public ArrayList scores;
}
