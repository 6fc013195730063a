/*
 * Fills a NameHolder from a reply: head fields go into its PaymentNotice, and the text of the
 * vcbusiflowno element inside body becomes its name.
 */
package com.dallalio.parse;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.NameHolder;

public class VcResultHandler extends DefaultHandler {

	private String currentTag = null;
	private String section = "";
	private StringBuilder text = new StringBuilder();
	/**
	 * Created in startDocument, so getResult returns null until parsing begins and returns a new
	 * object for each parsed document.
	 */
	NameHolder result;

	public NameHolder getResult() {
		return this.result;
	}

	public void characters(char[] ch, int start, int length) {
		if (currentTag != null) {
			String value = new String(ch, start, length);
			if (this.section.equals("header")) {
				this.text.append(ch, start, length);
				value = this.text.toString();
				if (currentTag.equals("trade_id")) {
					this.result.header.setOrderNo(value);
				}
				if (currentTag.equals("errcode")) {
					this.result.header.setPayStatus(value);
				}
				if (currentTag.equals("errtext")) {
					this.result.header.setPayAmount(value);
				}
				if (currentTag.equals("other_trade_id")) {
					this.result.header.setPayTime(value);
				}
			}
			// Both conditions must hold, so a vcbusiflowno outside body is ignored; the value is
			// only this call's chunk.
			if ((this.section.equals("body")) && (currentTag.equals("vcbusiflowno")))
				this.result.setName(value);
		}
	}

	public void endElement(String uri, String localName, String qName) {
		currentTag = null;
	}

	public void startDocument() {
		this.result = new NameHolder();
		this.result.header = new PaymentNotice();
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if ((localName.equals("head")))
			this.section = "header";
		// body is entered at its start tag and the section is never reset afterwards.
		if ((localName.equals("body")))
			this.section = "body";
		this.text.setLength(0);
		currentTag = localName;
	}
}
