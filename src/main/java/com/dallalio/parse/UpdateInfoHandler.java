/*
 * A SAX handler fills a PaymentNotice from head and a ContractRecord from seven named elements,
 * and toResponse returns both in a ReceiptHolder. startElement creates a new text buffer and sets
 * section to the element's name when it is one of the known names. characters appends each chunk
 * and, while an element is open, writes the buffer so far to the field whose section and element
 * name both match. startDocument must run first, and each head start tag also replaces the
 * PaymentNotice.
 */
package com.dallalio.parse;

import com.dallalio.bill.ContractRecord;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.ReceiptHolder;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class UpdateInfoHandler extends DefaultHandler {
	private PaymentNotice header;
	private ContractRecord updateInfo;
	private String elementName = null;
	private String section = "";
	private StringBuffer textBuffer = null;

	public ReceiptHolder toResponse() {
		ReceiptHolder holder = new ReceiptHolder();
		holder.header = header;
		holder.contractRecord = updateInfo;
		return holder;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// Appending comes before the elementName check, so text after a closing tag still enters
		// the buffer, but no field reads it before the next start tag replaces the buffer.
		textBuffer.append(ch, start, length);
		if (elementName != null) {
			// data is all text since the last start tag, so split text reaches every field whole.
			String data = textBuffer.toString();
			if (section.equals("header")) {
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

			// For these seven names startElement sets section equal to the element name, so each
			// branch fires exactly when that element's own text arrives.
			if (section.equals("basicid")) {
				if (elementName.equals("basicid")) {
					updateInfo.setContractNo(data);
				}
			}
			if (section.equals("dataurl")) {
				if (elementName.equals("dataurl")) {
					updateInfo.setContractName(data);
				}
			}
			if (section.equals("updataurl")) {
				if (elementName.equals("updataurl")) {
					updateInfo.setStartDate(data);
				}
			}
			if (section.equals("version")) {
				if (elementName.equals("version")) {
					updateInfo.setEndDate(data);
				}
			}
			if (section.equals("code")) {
				if (elementName.equals("code")) {
					updateInfo.setBillingCycle(data);
				}
			}
			if (section.equals("updata")) {
				if (elementName.equals("updata")) {
					// the update text may arrive in several chunks, so use the whole buffer
					data = textBuffer.toString();
					updateInfo.setPeriodCount(data);
				}
			}
			if (section.equals("uptime")) {
				if (elementName.equals("uptime")) {
					updateInfo.setMemo(data);
				}
			}

		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		elementName = null;
	}

	@Override
	public void startDocument() {
		header = new PaymentNotice();
		updateInfo = new ContractRecord();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// A new buffer for each element keeps values apart, so version text 1.0 never carries the
		// code text read before it.
		textBuffer = new StringBuffer();
		if (localName.equals("head")) {
			// A second head element starts a new notice, so header fields from an earlier head are
			// dropped.
			header = new PaymentNotice();
			section = "header";
		}
		if (localName.equals("basicid")) {
			section = "basicid";
		}
		if (localName.equals("dataurl")) {
			section = "dataurl";
		}
		if (localName.equals("updataurl")) {
			section = "updataurl";
		}
		if (localName.equals("version")) {
			section = "version";
		}
		if (localName.equals("code")) {
			section = "code";
		}
		if (localName.equals("updata")) {
			section = "updata";
		}
		if (localName.equals("uptime")) {
			section = "uptime";
		}
		this.elementName = localName;
	}
}
