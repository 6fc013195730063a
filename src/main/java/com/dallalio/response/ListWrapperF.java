package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;

import com.dallalio.bill.OrderInfo;
import java.util.ArrayList;

/** Reply of XmlParsers with its head and the list that GameListHandler fills. */
public class ListWrapperF {
	/**
	 * Both fields are public and null until assigned.
	 */
	public PaymentNotice header;
	public ArrayList<OrderInfo> games;
}
