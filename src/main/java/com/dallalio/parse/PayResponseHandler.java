/*
 * A SAX handler copies the text of transId, respCode and respDesc into a RemindRecord, and
 * toResponse returns it in a ContractHolder.
 */
package com.dallalio.parse;

import com.dallalio.bill.RemindRecord;
import com.dallalio.response.ContractHolder;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class PayResponseHandler extends DefaultHandler {
	/**
	 * It is created once with the handler rather than in startDocument, so a handler used for a
	 * second document writes into the same record.
	 */
	private RemindRecord payResult = new RemindRecord();

	public ContractHolder toResponse(){
		ContractHolder result = new ContractHolder();
		result.remindRecord = payResult;
		return result;
	}

	private String elementName = null;

	@Override
	public void characters(char[] ch, int start, int length) {
		// elementName is reset at each closing tag, so whitespace after a closing tag is ignored.
		if (elementName != null) {
			String data = new String(ch, start, length);
			if (elementName.equals("transId")) {
				// Each chunk replaces the field, so a value split across calls keeps only its last
				// chunk.
				payResult.setUserId(data);
			}
			if (elementName.equals("respCode")) {
				payResult.setTel(data);
			}
			if (elementName.equals("respDesc")) {
				payResult.setEndTime(data);
			}
		}
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		this.elementName = localName;
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		this.elementName = null;
	}
}
