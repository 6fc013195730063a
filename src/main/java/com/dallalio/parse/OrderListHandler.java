/*
 * Parses a SAX order list into a PaymentNotice from the head fields and a list of Receipt objects
 * from the body. Inside body, each orderid start tag creates a Receipt and appends it at once, and
 * later body fields are written into that latest Receipt. startElement selects the section and
 * records the open element, characters routes text, and endElement clears the element so text
 * between tags is dropped. toResult returns the header and list in a PaymentListHolder.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.Receipt;
import com.dallalio.response.PaymentListHolder;

public class OrderListHandler extends DefaultHandler{
	//当前节点名称
    private String currentElement = null;
    private String section = "";
    private StringBuilder textBuffer = new StringBuilder();
    private PaymentNotice header;
    /**
     * Receipt objects in the order their orderid tags appear.
     */
    private ArrayList orders;
    private Receipt order;

	@Override
	public void startDocument() {//开始读取xml文档
		header = new PaymentNotice();
		orders = new ArrayList();
	}

	@Override
	public void startElement(String uri, String element, String qName, Attributes attributes) {
		//当读到字符时element和currentElement可以进行对比表明读到哪一个节点
		if(element.equals("head")){//页面头标签
			section = "header";
		}
		if(element.equals("body"))
			section = "body";
		// Because a record is added when it is created, it is listed even if its later fields
		// never appear. Within each record orderid must come before the other fields, since they
		// go into whichever Receipt was created last.
		if(section.equals("body") && element.equals("orderid"))
		{
			order = new Receipt();
			orders.add(order);
		}
		// Limits the header buffer to the element that just opened.
		textBuffer.setLength(0);
		//currentElement作为中间变量记录当前读到的节点
		currentElement = element;
	}

	@Override
	public void endElement(String uri, String element, String qName) {
		currentElement = null;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		//设置所获取的信息到PaymentNotice
		if(currentElement!=null){
			// Each call replaces a body field with this chunk, so split body text keeps only its
			// last part; header fields read the joined textBuffer.
			String text = new String(ch, start, length);
			if(section.equals("header")){
				textBuffer.append(ch,start,length);
				text=textBuffer.toString();
				if(currentElement.equals("trade_id"))
					header.setOrderNo(text);
				if(currentElement.equals("errcode"))
					header.setPayStatus(text);
				if(currentElement.equals("errtext"))
					header.setPayAmount(text);
				if(currentElement.equals("other_trade_id"))
					header.setPayTime(text);
			}
			
			if(section.equals("body"))
			{
				if(currentElement.equals("serialid"))
					order.setReceiptNo(text);
				if(currentElement.equals("orderid"))
					order.setReceiptDate(text);
				if(currentElement.equals("amount"))
					order.setReceiptAmount(text);
				if(currentElement.equals("intime"))
					order.setReceiptStatus(text);
				if(currentElement.equals("state"))
					order.setReceiptNote(text);
				if(currentElement.equals("type"))
					order.setReceiptType(text);
				
				
			}
		}		
	}
	
	/**
	 * Call after parsing; the returned list is the handler's own list.
	 */
	public PaymentListHolder toResult() {
		PaymentListHolder result = new PaymentListHolder();
		result.header = header;
		result.list = orders;
		return result;
	}
}
