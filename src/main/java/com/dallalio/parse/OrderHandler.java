/*
 * A SAX handler reads head fields into a PaymentNotice and six children of dt_Order into a
 * ChargeItem, and toResponse returns both in a PaymentHolder. startElement replaces the text
 * buffer and records the element. characters appends each chunk and rewrites the matched field
 * with all text gathered so far, and endElement clears the element so only text inside a tag
 * counts. startDocument must run before parsing because it creates both result objects.
 */
package com.dallalio.parse;

import com.dallalio.bill.ChargeItem;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.PaymentHolder;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class OrderHandler extends DefaultHandler {
	private PaymentNotice header;
	private ChargeItem order;

	public PaymentHolder toResponse(){
		PaymentHolder holder = new PaymentHolder();
		holder.header = header;
		holder.chargeItem = order;
		return holder;
	}

	private String elementName = null;
	private String section = "";
	/**
	 * Gathers the chunks of the current element's text, and characters reads it only while
	 * elementName is set, which means a start tag has created it.
	 */
	private StringBuffer textBuffer = null;

	@Override
	public void characters(char[] ch, int start, int length) {
		// elementName is cleared in endElement, so whitespace after a closing tag is not
		// credited to the last element seen.
		if (elementName != null) {
			String data = new String(ch, start, length);
			// Section changes only at head and dt_Order start tags, so it stays header after head
			// closes until dt_Order opens.
			if(section.equals("header")){
				// Gathering matters because a parser may split one value across several characters
				// calls: chunks "AB" and "C" leave orderNo ABC after the second call.
				textBuffer.append(ch, start, length);
				data = textBuffer.toString();
				if (elementName.equals("trade_id")) {
					header.setOrderNo(data);
				}
				if (elementName.equals("errcode")) {
					header.setPayStatus(data);
				}
				if (elementName.equals("errtext")) {
					header.setPayAmount(data);
				}
				if (elementName.equals("other_trade_id")) {
					header.setPayTime(data);
				}
			}
			// Appending inside each matched branch means text of unmapped dt_Order children is
			// never buffered, and since at most one branch matches a call, each chunk is appended
			// once.
			if(section.equals("dt_Order")){
				if (elementName.equals("orderdate")) {
					textBuffer.append(ch, start, length);
					data = textBuffer.toString();
					order.setFeeCode(data);
				}
				if (elementName.equals("merorderid")) {
					textBuffer.append(ch, start, length);
					data = textBuffer.toString();
					order.setFeeName(data);
				}
				if (elementName.equals("transid")) {
					textBuffer.append(ch, start, length);
					data = textBuffer.toString();
					order.setFeeType(data);
				}
				if (elementName.equals("chrcode")) {
					textBuffer.append(ch, start, length);
					data = textBuffer.toString();
					order.setFeeAmount(data);
				}
				if (elementName.equals("merchantid")) {
					textBuffer.append(ch, start, length);
					data = textBuffer.toString();
					order.setFeeDiscount(data);
				}
				if (elementName.equals("cersign")) {
					textBuffer.append(ch, start, length);
					data = textBuffer.toString();
					order.setFeeTotal(data);
				}
			}
		}
	}

	@Override
	public void startDocument() {
		header = new PaymentNotice();
		order = new ChargeItem();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// A fresh buffer per element start keeps text from one field from leaking into the next;
		// header and dt_Order fields read it.
		textBuffer = new StringBuffer();
		if (localName.equals("head")) {
			section = "header";
		}
		if (localName.equals("dt_Order")) {
			section = "dt_Order";
		}
		this.elementName = localName;
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		this.elementName = null;
	}
}
