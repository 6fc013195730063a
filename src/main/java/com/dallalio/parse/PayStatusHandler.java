/*
 * A SAX handler fills a PaymentNotice from head and a VerifyCode from status, paytime and pnr, and
 * toResponse returns both in a UsageHolder. The target is picked by a section string set at start
 * tags, and startDocument must run first to create both objects.
 */
package com.dallalio.parse;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.VerifyCode;
import com.dallalio.response.UsageHolder;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class PayStatusHandler extends DefaultHandler {
	private PaymentNotice header;
	private VerifyCode verifyCode;

	public UsageHolder toResponse() {
		UsageHolder holder = new UsageHolder();
		holder.header = header;
		holder.verifyCode = verifyCode;
		return holder;
	}

	private String elementName = null;
	private String section = "";
	private StringBuilder text = new StringBuilder();

	@Override
	public void characters(char[] ch, int start, int length) {
		if (elementName != null) {
			String data = new String(ch, start, length);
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

			// Values come from the current chunk and are chosen by section only, so text of any
			// element read before the section next changes also lands here.
			if (section.equals("status")) {
				verifyCode.setVerifyCode(data);
			}
			// Paytime and pnr both write the token, so whichever comes later in the document
			// decides its value.
			if (section.equals("paytime")) {
				verifyCode.setVerifyToken(data);
			}
			if (section.equals("pnr")) {
				verifyCode.setVerifyToken(data);
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {

		if (localName.equals("row")) {

		}
		elementName = null;
	}

	@Override
	public void startDocument() {
		header = new PaymentNotice();
		verifyCode = new VerifyCode();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equals("head")) {
			section = "header";
		}
		if (localName.equals("status")) {
			section = "status";
		}
		if (localName.equals("paytime")) {
			section = "paytime";
		}
		if (localName.equals("pnr")) {
			section = "pnr";
		}
		// Clearing restarts header text for each element.
		text.setLength(0);
		this.elementName = localName;
	}
}
