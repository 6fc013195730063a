/*
 * Reads the header fields and an ordernum inside dt_Order into a single Tag label. Text is
 * gathered per element in a buffer reset at each start tag, so split text arrives whole.
 */
package com.dallalio.rrwl.parser;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.Tag;
import com.dallalio.rrwl.result.OrderNumResult;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class OrderNumParser extends DefaultHandler {
	private String currentTag = null;
	private String section = "";
	private PaymentNotice header;
	private Tag orderNum;
	private StringBuffer buffer;

	public OrderNumResult getResult() {
		OrderNumResult result = new OrderNumResult();
		result.header = this.header;
		result.orderNum = this.orderNum;
		
		return result;
	}

	public void characters(char ch[], int start, int length) {
		if (currentTag == null) {
			return;
		}
		String content = new String(ch, start, length);

		if (section.equals("header")) {
			buffer.append(ch, start, length);
			content = buffer.toString();
			if (currentTag.equals("trade_id")) {
				header.setOrderNo(content);
			}
			if (currentTag.equals("errcode")) {
				header.setPayStatus(content);
			}
			if (currentTag.equals("errtext")) {
				header.setPayAmount(content);
			}
			if (currentTag.equals("other_trade_id")) {
				header.setPayTime(content);
			}
		}
		
		// Only one Tag exists per document, so if several ordernum elements appear, the label ends
		// as the last one's text.
		if (section.equals("dt_Order")) {
			if (currentTag.equals("ordernum")) {
				buffer.append(ch, start, length);
				String num = buffer.toString();
				orderNum.setLabel(num);
			}			
		}
	}

	public void endElement(String uri, String localName, String name) {
		currentTag = null;
	}

	/**
	 * Both objects are created here; getResult before any parse returns nulls.
	 */
	public void startDocument() {
		header = new PaymentNotice();
		orderNum = new Tag();
	}

	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		if (localName.equals("head")) {
			section = "header";
		}

		// Resetting here keeps the text of one element out of the next, including across the
		// header fields.
		buffer = new StringBuffer();

		if (localName.equals("dt_Order")) {
			section = "dt_Order";
		}

		currentTag = localName;
	}
}
