/*
 * Builds a header and a list of bill records from SAX parse events; the parser calls
 * startDocument, then startElement, characters and endElement for each element, and toResult is
 * read afterwards. A head element opens the header section. Each infoid element opens the info
 * section and starts a fresh record, which is appended when its businum element closes.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class BillInfoHandler extends DefaultHandler {
	private com.dallalio.bill.PaymentNotice header;
	private com.dallalio.bill.BillQuery bill;
	private ArrayList bills;

	/**
	 * Name of the element whose text is being read; it is null between an end tag and the next
	 * start tag, so characters skips whitespace between elements.
	 */
	private String currentElement = null;
	private String section = "";
	private StringBuilder text = new StringBuilder();

	public BillInfoHandler() {
		super();
	}

	public com.dallalio.response.ListWrapperJ toResult() {
		com.dallalio.response.ListWrapperJ result = new com.dallalio.response.ListWrapperJ();
		result.header = this.header;
		result.bills = this.bills;

		return result;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (currentElement == null)
			return;
		String value = new String(ch, start, length);
		if (section.equals("header")) {
			// startElement empties text, so a header value that arrives in several chunks is
			// joined and its setter is called again with the longer text after each chunk.
			text.append(ch, start, length);
			value = text.toString();
			if (currentElement.equals("trade_id"))
				header.setOrderNo(value);
			if (currentElement.equals("errcode"))
				header.setPayStatus(value);
			if (currentElement.equals("errtext"))
				header.setPayAmount(value);
			if (currentElement.equals("other_trade_id"))
				header.setPayTime(value);
		}
		
		if (section.equals("info")) {
			// Info fields take only the current chunk, so a later chunk of the same element
			// replaces the earlier one.
			if (currentElement.equals("infoid"))
				bill.setUserId(value);
			if (currentElement.equals("billid"))
				bill.setCityCode(value);
			if (currentElement.equals("busitypecode"))
				bill.setProductCode(value);
			if (currentElement.equals("businum"))
				bill.setChannelId(value);
		}
	}

	@Override
	public void endElement(String uri, String localName, String gameName) {
		// A record counts as complete when businum ends; an infoid with no later businum is never
		// added to bills.
		if (localName.equals("businum"))
			this.bills.add(this.bill);
		this.currentElement = null;
	}

	@Override
	public void startDocument() {
		this.header = new com.dallalio.bill.PaymentNotice();
		this.bills = new ArrayList();
	}

	@Override
	public void startElement(String uri, String localName, String gameName,
			Attributes attributes) {
		if (localName.equals("head"))
			this.section = "header";
		if (localName.equals("infoid")) {
			this.section = "info";
			this.bill = new com.dallalio.bill.BillQuery();
		}
		text.setLength(0);
		this.currentElement = localName;
	}

}
