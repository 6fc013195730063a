/*
 * Parses a water-bill reply: head status fields, then records that each run from a 流水号 element to
 * an 应缴金额 element. A PayOrder is created when 流水号 opens, filled from the tags in between, and
 * appended to bills when 应缴金额 closes. A record is therefore kept only if it ends with 应缴金额.
 * buildResult returns the header and the record list in an ArrearsJson.
 */
package com.dallalio.parse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.PayOrder;
import com.dallalio.response.ArrearsJson;

public class WaterBillHandler extends DefaultHandler {
	private String currentTag = null;
	private String section = "";
	private PaymentNotice header;
	private List bills;
	private PayOrder bill;
	private StringBuilder text = new StringBuilder();

	public ArrearsJson buildResult() {
		ArrearsJson SDKResult = new ArrearsJson();
		SDKResult.header = this.header;
		SDKResult.items = this.bills;
		return SDKResult;
	}

	public void characters(char[] ch, int start, int length) {
		if (currentTag != null) {
			// Text is accumulated per element in every section, so each setter ends with the full
			// text even if the parser splits it; for example, "3" then "0.5" for 用水量 leaves 30.5.
			this.text.append(ch, start, length);
			String value = this.text.toString();
			if (this.section.equals("header")) {
				if (currentTag.equals("trade_id")) {
					this.header.setOrderNo(value);
				}
				if (currentTag.equals("errcode")) {
					this.header.setPayStatus(value);
				}
				if (currentTag.equals("errtext")) {
					this.header.setPayAmount(value);
				}
				if (currentTag.equals("other_trade_id"))
					this.header.setPayTime(value);
			} else {
				if (currentTag.equals("流水号"))
					this.bill.setOrderId(value);
				if (currentTag.equals("用户号"))
					this.bill.setUserName(value);
				if (currentTag.equals("用户名称"))
					this.bill.setMobile(value);
				if (currentTag.equals("用水量"))
					this.bill.setProductName(value);
				if (currentTag.equals("抄表日期"))
					this.bill.setPrice(value);
				if (currentTag.equals("欠费月份"))
					this.bill.setQuantity(value);
				if (currentTag.equals("欠费金额"))
					this.bill.setTotalFee(value);
				if (currentTag.equals("节余金额"))
					this.bill.setPayChannel(value);
				if (currentTag.equals("滞纳金金额"))
					this.bill.setOrderTime(value);
				if (currentTag.equals("应缴金额"))
					this.bill.setRemark(value);
			}
		}
	}

	public void endElement(String uri, String localName, String qName) {
		if (localName.equals("head"))
			this.section = "body";
		if (localName.equals("应缴金额"))
			this.bills.add(this.bill);
		currentTag = null;
	}

	public void startDocument() {
		this.header = new PaymentNotice();
		this.bills = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if ((localName.equals("head")))
			this.section = "header";
		// Each record needs this start tag first, since the setters below write into the PayOrder
		// made here.
		if ((localName.equals("流水号")))
			this.bill = new PayOrder();
		this.text.setLength(0);
		currentTag = localName;
	}
}
