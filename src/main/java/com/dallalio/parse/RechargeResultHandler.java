/*
 * Parses a recharge reply made of a head block followed by a result block. Header fields go into a
 * PaymentNotice. After head closes, the section switches to "result" and the remaining tags fill a
 * single Payment. buildResult pairs the two in a HeaderResponse once parsing is done.
 */
package com.dallalio.parse;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.Payment;
import com.dallalio.response.HeaderResponse;

public class RechargeResultHandler extends DefaultHandler {
	private String currentTag = null;
	private String section = "";
	private StringBuilder text = new StringBuilder();
	private PaymentNotice header;
	private Payment result;

	public HeaderResponse buildResult() {
		HeaderResponse SDKResult = new HeaderResponse();
		SDKResult.header = this.header;
		SDKResult.payment = this.result;
		return SDKResult;
	}

	public void characters(char[] ch, int start, int length) {
		if (currentTag != null) {
			// Header values are rebuilt from the buffer, so text split over several calls stays
			// whole; result values use only the current chunk.
			String value = new String(ch, start, length);
			if (this.section.equals("header")) {
				this.text.append(ch, start, length);
				value = this.text.toString();
				if (currentTag.equals("trade_id")) {
					this.header.setOrderNo(value);
				}
				if (currentTag.equals("errcode")) {
					this.header.setPayStatus(value);
				}
				if (currentTag.equals("errtext")) {
					this.header.setPayAmount(value);
				}
				if (currentTag.equals("other_trade_id")) {
					this.header.setPayTime(value);
				}
			}
			if (this.section.equals("result")) {
				if (currentTag.equals("游戏点卡产品编号"))
					this.result.setPaymentId(value);
				if (currentTag.equals("东泽订单号"))
					this.result.setPaymentMethod(value);
				if (currentTag.equals("游戏商家订单号"))
					this.result.setPaymentAmount(value);
				if (currentTag.equals("充值结果说明"))
					this.result.setPaymentDate(value);
				if (currentTag.equals("充值结果描述"))
					this.result.setPaymentStatus(value);
			}
		}
	}

	public void endElement(String uri, String localName, String qName) {
		// Every element after head is treated as part of the result block, whatever tag encloses
		// it.
		if (localName.equals("head"))
			this.section = "result";
		currentTag = null;
	}

	public void startDocument() {
		this.header = new PaymentNotice();
		this.result = new Payment();
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if ((localName.equals("head"))) {
			this.section = "header";
		}
		// Resetting at each start tag limits accumulation to a single element.
		this.text.setLength(0);
		currentTag = localName;
	}
}
