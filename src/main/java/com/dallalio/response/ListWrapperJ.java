package com.dallalio.response;

import com.dallalio.bill.PaymentNotice;

import java.util.ArrayList;

/** Reply of XmlParsers with its head and the list that BillInfoHandler fills. */
public class ListWrapperJ {
	public PaymentNotice header;
	public ArrayList bills;
}
