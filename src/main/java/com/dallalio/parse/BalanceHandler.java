/*
 * SAX callbacks fill a PaymentNotice from the children of head and keep the dealerbalance text
 * that follows it, and toResponse packs both into a ValueHolder. startDocument must run before any
 * text inside head arrives, because it creates the notice that header fields are written to.
 * Section becomes header when head opens and switches to balance when head closes.
 */
package com.dallalio.parse;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.ValueHolder;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class BalanceHandler extends DefaultHandler {
	private PaymentNotice header;

	public ValueHolder toResponse() {
		ValueHolder result = new ValueHolder();
		result.header = header;
		result.setValue(balance);
		return result;
	}

	private String elementName = null;
	private String section = "";
	private StringBuilder text = new StringBuilder();
	/**
	 * Holds only the most recent dealerbalance chunk, because unlike header fields it is not built
	 * up across chunks.
	 */
	private String balance = "";

	@Override
	public void characters(char[] ch, int start, int length) {
		if (elementName != null) {
			String data = new String(ch, start, length);
			// Header values use every chunk since the start tag, so a split trade_id still arrives
			// whole: chunks "A1" and "B2" leave orderNo A1B2.
			if (section.equals("header")) {
				text.append(ch, start, length);
				data = text.toString();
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
			if (section.equals("balance")) {
				if (elementName.equals("dealerbalance")) {
					balance = data;
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// everything after the head belongs to the balance section
		if (localName.equals("head")) {
			section = "balance";
		}
		elementName = null;
	}

	@Override
	public void startDocument() {
		header = new PaymentNotice();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equals("head")) {
			section = "header";
		}
		// Clearing here makes the built-up header text start fresh for each element.
		text.setLength(0);
		this.elementName = localName;
	}
}
