/*
 * Collects the payfee value of each body row of a SAX response into a list of strings, alongside a
 * PaymentNotice from the head fields. A row start tag inside body resets the current value to an
 * empty string, a payfee element inside it sets the value, and the row end tag appends it. After
 * parsing, toResult returns the header and list in a ListWrapperN.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;

public class PayFeeListHandler extends DefaultHandler{
	//当前节点名称
    private String currentElement = null;
    private String section = "";
    private StringBuilder textBuffer = new StringBuilder();
    private PaymentNotice header;
    /**
     * Example: a row with no payfee adds "", and a row with two payfee elements adds the second
     * one's text.
     */
    private String payfee;
    private ArrayList payfees;

	@Override
	public void startDocument() {//开始读取xml文档
		header = new PaymentNotice();
		payfees = new ArrayList();
	}

	@Override
	public void startElement(String uri, String element, String qName, Attributes attributes) {
		//当读到字符时element和currentElement可以进行对比表明读到哪一个节点
		if(element.equals("head")){//页面头标签
			section = "header";
		}
		if(element.equals("body"))
			section = "body";
		if(section.equals("body") && element.equals("row"))
		{
			payfee = "";
		}
		textBuffer.setLength(0);
		//currentElement作为中间变量记录当前读到的节点
		currentElement = element;
	}

	@Override
	public void endElement(String uri, String element, String qName) {
		// Tests the section rather than real nesting, so each row end tag after body opens adds
		// one entry.
		if(section.equals("body") && element.equals("row"))
		{
			payfees.add(payfee);
		}
		currentElement = null;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		//设置所获取的信息到PaymentNotice
		if(currentElement!=null){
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
			
			// Stores only the current chunk, not the joined buffer.
			if(section.equals("body") && currentElement.equals("payfee"))
				payfee = text;
		}		
	}
	
	public com.dallalio.response.ListWrapperN toResult() {
		com.dallalio.response.ListWrapperN result = new com.dallalio.response.ListWrapperN();
		result.header = header;
		result.payfees = payfees;
		return result;
	}
}
