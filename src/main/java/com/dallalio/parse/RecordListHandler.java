package com.dallalio.parse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.Item;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.ItemsJson;

/**
 * Stores every body text node as a key/value Item, keeping document order.
 */
public class RecordListHandler extends DefaultHandler {
	private String currentTag = null;
	private String section = "";
	private PaymentNotice header;
	private List records;

	public ItemsJson buildResult() {
		ItemsJson SDKResult = new ItemsJson();
		SDKResult.header = this.header;
		SDKResult.items = this.records;
		return SDKResult;
	}

	public void characters(char[] ch, int start, int length) {
		if (currentTag != null) {
			String value = new String(ch, start, length);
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
				if (currentTag.equals("other_trade_id")) {
					this.header.setPayTime(value);
				}
			}
			// Each characters call adds its own Item, so text split across calls gives several
			// Items with the same key.
			if (this.section.equals("body")) {
				Item item = new Item();
				item.setItemKey(currentTag);
				item.setItemValue(value);
				this.records.add(item);
			}
		}
	}

	public void endElement(String uri, String localName, String qName) {
		currentTag = null;
	}

	/**
	 * records is set up here, so buildResult before parsing returns a null list.
	 */
	public void startDocument() {
		this.header = new PaymentNotice();
		this.records = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if ((localName.equals("head")))
			this.section = "header";
		// A body start tag sets the section but does not become currentTag, so text placed directly
		// inside body is not recorded.
		if ((localName.equals("body")))
			this.section = "body";
		currentTag = localName.equals("body") ? null : localName;
	}
}
