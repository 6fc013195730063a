/*
 * Reads a SAX response carrying a head block and three count elements. Head fields go into a
 * PaymentNotice through the joined buffer, while noticecount, usercount and messagecount are
 * matched by element name alone and kept as strings. endElement clears the open element so text
 * between tags is ignored. After parsing, toResult stores the three counts in a MeterValueHolder
 * through setRawValue, setUnit and setCount, in that order.
 */
package com.dallalio.parse;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.MeterValueHolder;

public class MessageCountHandler extends DefaultHandler{

	//当前节点名称
    private String currentElement = null;
    /**
     * Only a head start tag changes this; no other tag moves it out of header.
     */
    private String section = "";
    private StringBuilder textBuffer = new StringBuilder();
    private PaymentNotice header;
    /**
     * These three stay null when their elements are missing.
     */
    private String noticeCount;
    private String userCount;
    private String messageCount;

	@Override
	public void startDocument() {//开始读取xml文档
		header = new PaymentNotice();
	}

	@Override
	public void startElement(String uri, String element, String qName, Attributes attributes) {
		//当读到字符时element和currentElement可以进行对比表明读到哪一个节点
		if(element.equals("head")){//页面头标签
			section = "header";
		}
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
			String text = new String(ch, start, length);
			if(section.equals("header")){
				textBuffer.append(ch,start,length);
				// The joined text, so each header setter ends up with the full value even when it
				// arrives in pieces.
				String value=textBuffer.toString();
				if(currentElement.equals("trade_id"))
					header.setOrderNo(value);
				if(currentElement.equals("errcode"))
					header.setPayStatus(value);
				if(currentElement.equals("errtext"))
					header.setPayAmount(value);
				if(currentElement.equals("other_trade_id"))
					header.setPayTime(value);
			}
			
			// Tested outside any section check, so these names are read wherever they appear,
			// using only the current chunk.
			if(currentElement.equals("noticecount"))
				noticeCount = text;
			if(currentElement.equals("usercount"))
				userCount = text;
			if(currentElement.equals("messagecount"))
				messageCount = text;			
		}		
	}
	
	/**
	 * Call after parsing; the holder receives the handler's own PaymentNotice.
	 */
	public MeterValueHolder toResult() {
		MeterValueHolder result = new MeterValueHolder();
		result.header = header;
		result.setRawValue(noticeCount);
		result.setUnit(userCount);
		result.setCount(messageCount);
		return result;
	}
}
