/*
 * Parses an order-info reply into a header plus one Person for each ordernum element inside
 * dt_OrderInfo. startElement sets the section and opens records, characters appends each text
 * chunk to a buffer kept per element and stores the text so far, and endElement clears the current
 * tag. getResult hands over the objects as built, so call it after parsing.
 */
package com.dallalio.rrwl.parser;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.Person;
import com.dallalio.rrwl.result.OrderInfoResult;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class OrderInfoParser extends DefaultHandler {
	private String currentTag = null;
	private String section = "";
	private PaymentNotice header;
	private ArrayList orderInfos;
	private Person currentOrder;
	private StringBuffer buffer;

	public OrderInfoResult getResult() {
		OrderInfoResult result = new OrderInfoResult();
		result.header = this.header;
		result.orderInfos = this.orderInfos;
		
		return result;
	}

	/**
	 * In both sections every chunk is appended before the tag is checked, so a value split across
	 * calls arrives whole in its setter. Text of tags not listed is buffered and then discarded.
	 */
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
		
		if (section.equals("dt_OrderInfo")) {
			buffer.append(ch, start, length);
			content = buffer.toString();
			
			// Fields go to the Person created at the latest ordernum; a listed field before the
			// first ordernum throws NullPointerException.
			if(currentTag.equals("ordernum")) {
				currentOrder.setName(content);
			}
			if(currentTag.equals("goodsname")) {
				currentOrder.setPhone(content);
			}
			if(currentTag.equals("goodsprice")) {
				currentOrder.setEmail(content);
			}
			if(currentTag.equals("timelimit")) {
				currentOrder.setCompany(content);
			}
			if(currentTag.equals("validcode")) {
				currentOrder.setPosition(content);
			}	
			if(currentTag.equals("status")) {
				currentOrder.setAddress(content);
			}
			if(currentTag.equals("buyerdate")) {
				currentOrder.setCity(content);
			}
			if(currentTag.equals("buyerassess")) {
				currentOrder.setZipCode(content);
			}
			
			if(currentTag.equals("sellerassess")) {
				currentOrder.setRemark(content);
			}		
		}
	}

	public void endElement(String uri, String localName, String name) {
		currentTag = null; // 用于characters标识
	}

	/**
	 * Both objects are replaced for each document; getResult before any parse returns null fields.
	 */
	public void startDocument() {
		header = new PaymentNotice();
		orderInfos = new ArrayList();
	}

	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		
		if (localName.equals("head")) {
			section = "header"; 
		}

		buffer = new StringBuffer();

		if (localName.equals("dt_OrderInfo")) {
			section = "dt_OrderInfo";
		}

		// The section is updated above, so the ordernum that opens the first record is already
		// inside dt_OrderInfo.
		if (section.equals("dt_OrderInfo")
				&& localName.equals("ordernum")) {
			currentOrder = new Person();
			orderInfos.add(currentOrder);
		}

		currentTag = localName; // 用于characters标识
	} 
}
