/*
 * Reads an electricity-bill reply: a head block with status fields, then repeated records that
 * each start at a 流水号 element. Each record yields a TariffInfo holding its known fields and a list
 * of key/value Items, one for every element with non-blank text. The TariffInfo joins bills when
 * 账户余额 closes, and the Item list joins billGroups when 电费日期 closes. Text is gathered in a buffer
 * that is reset at every start tag, and buildResult packs header, bills and groups into a FlowJson
 * after parsing.
 */
package com.dallalio.parse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.Item;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.TariffInfo;
import com.dallalio.response.FlowJson;

public class ElectricBillHandler extends DefaultHandler {
	private String currentTag = null;
	/**
	 * Holds "" before head, "header" inside it and "body" from the end of head onward.
	 */
	private String section = "";
	private PaymentNotice header;
	private List bills;
	private TariffInfo bill;
	// 存放应缴明细的集合
	private ArrayList billGroups;
	// 集合内详情按结构分打包
	private ArrayList items;
	private Item item;
	private StringBuilder text = new StringBuilder();

	public FlowJson buildResult() {
		FlowJson SDKResult = new FlowJson();
		SDKResult.header = this.header;
		SDKResult.items = this.bills;
		SDKResult.groups = this.billGroups;
		return SDKResult;
	}

	public void characters(char[] ch, int start, int length) {
		if (currentTag != null) {
			// Text for one element can arrive in several calls, so appending to the buffer gives
			// each setter the full text; for example, chunks "12." and "50" for 合计金额 set 12. and
			// then 12.50.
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
				// Blank text, such as indentation, creates no Item.
				if (value.trim().length() == 0)
					return;
				// item is cleared at every start tag, so each element gets a single Item whose
				// value is overwritten as more text arrives.
				if (this.item == null) {
					this.item = new Item();
					this.item.setItemKey(currentTag);
					this.items.add(this.item);
				}
				this.item.setItemValue(value);
				if (currentTag.equals("流水号"))
					this.bill.setSerialNo(value);
				if (currentTag.equals("用户号"))
					this.bill.setUserNo(value);
				if (currentTag.equals("用户名称"))
					this.bill.setUserName(value);
				if (currentTag.equals("合计电量"))
					this.bill.setTotalUsage(value);
				if (currentTag.equals("合计金额"))
					this.bill.setTotalAmount(value);
				if (currentTag.equals("滞纳金金额"))
					this.bill.setLateFee(value);
				if (currentTag.equals("账户余额"))
					this.bill.setBalance(value);
				if (currentTag.equals("电费日期"))
					this.bill.setBillDate(value);
				if (currentTag.equals("应缴金额"))
					this.bill.setAmountDue(value);
			}
		}
	}

	public void endElement(String uri, String localName, String qName) {
		if (localName.equals("head"))
			this.section = "body";
		if (localName.equals("账户余额"))
			this.bills.add(this.bill);
		if (localName.equals("电费日期"))
			this.billGroups.add(this.items);
		currentTag = null;
	}

	public void startDocument() {
		this.header = new PaymentNotice();
		this.bills = new ArrayList();
		this.billGroups = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if ((localName.equals("head")))
			this.section = "header";
		if ((localName.equals("流水号"))) {
			this.bill = new TariffInfo();
			this.items = new ArrayList();
		}
		this.text.setLength(0);
		this.item = null;
		currentTag = localName;
	}
}
