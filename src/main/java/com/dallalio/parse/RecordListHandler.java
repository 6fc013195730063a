/*
 * Returns a reply's head fields plus a flat list of key/value Items, one for each element inside
 * body that carries text. The tag name becomes the Item key and the element's accumulated text
 * becomes its value. Nesting inside body is not kept, so all fields land in one list in document
 * order. buildResult wraps the header and the list in an ItemsJson.
 */
package com.dallalio.parse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.Item;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.ItemsJson;

public class RecordListHandler extends DefaultHandler {
	private String currentTag = null;
	private String section = "";
	private PaymentNotice header;
	private List records;
	/**
	 * Item for the element being read; null at every start and end tag, so the next text opens a
	 * new Item.
	 */
	private Item record = null;
	private StringBuilder text = new StringBuilder();

	public ItemsJson buildResult() {
		ItemsJson SDKResult = new ItemsJson();
		SDKResult.header = this.header;
		SDKResult.items = this.records;
		return SDKResult;
	}

	public void characters(char[] ch, int start, int length) {
		if (currentTag != null) {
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
				if (currentTag.equals("other_trade_id")) {
					this.header.setPayTime(value);
				}
			}
			// One Item per element, so text split across calls is joined into one value.
			if (this.section.equals("body")) {
				if (this.record == null) {
					this.record = new Item();
					this.record.setItemKey(currentTag);
					this.records.add(this.record);
				}
				// No blank filter: indentation inside a container element under body also produces
				// an Item keyed by that container's tag.
				this.record.setItemValue(value);
			}
		}
	}

	public void endElement(String uri, String localName, String qName) {
		currentTag = null;
		this.record = null;
	}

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
		this.text.setLength(0);
		this.record = null;
		currentTag = localName.equals("body") ? null : localName;
	}
}
