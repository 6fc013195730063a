/*
 * Parses a SAX response into a PaymentNotice built from the head fields and a Code holding the
 * body's datetime text. startDocument creates both objects, startElement sets the section on head
 * or body and remembers the open element, and characters writes text into whichever object the
 * section and element select. endElement clears the open element, so text between tags is dropped.
 * After parsing, toResult hands both objects to a CodeHolder.
 */
package com.dallalio.parse;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.Code;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.CodeHolder;

public class DateTimeHandler extends DefaultHandler{
	//当前节点名称
    private String currentElement = null;
    /**
     * Set only by head or body start tags; it keeps its value through every later element.
     */
    private String section = "";
    private StringBuilder textBuffer = new StringBuilder();
    private PaymentNotice header;
    private Code dateTime;

	@Override
	public void startDocument() {//开始读取xml文档
		header = new PaymentNotice();
		dateTime = new Code();
	}

	@Override
	public void startElement(String uri, String element, String qName, Attributes attributes) {
		//当读到字符时element和currentElement可以进行对比表明读到哪一个节点
		if(element.equals("head")){//页面头标签
			section = "header";
		}
		if(element.equals("body"))
			section = "body";
		// Restarts the buffer so header values join only the chunks of the current element.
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
				// Re-read on every chunk, so the final setter call carries the element's full
				// text.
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
			
			// Only the current chunk reaches setCodeValue, so a datetime split over several
			// characters calls keeps its last piece.
			if(section.equals("body") && currentElement.equals("datetime"))
				dateTime.setCodeValue(text);
		}		
	}
	
	/**
	 * Before any parse has started, both fields are still null.
	 */
	public CodeHolder toResult() {
		CodeHolder result = new CodeHolder();
		result.header = header;
		result.code = dateTime;
		return result;
	}
}
