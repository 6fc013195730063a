/*
 * Parses a SAX response into a PaymentNotice from the head fields and a Notice whose content is
 * all the text seen once a noticecontent tag has opened. Header values are rebuilt per element
 * from textBuffer, which each start tag empties. Content goes into a second buffer that no start
 * tag empties, so it keeps growing across elements. After parsing, toResult returns both in a
 * ChargeWrapper.
 */
package com.dallalio.parse;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.Notice;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.ChargeWrapper;

public class NoticeContentHandler  extends DefaultHandler{
	
	//当前节点名称
    private String currentElement = null;
    private String section = "";
    private StringBuilder textBuffer = new StringBuilder();
    private PaymentNotice header;
    private Notice 	notice;
    
    
    /**
     * Created with the handler and cleared nowhere in this class, unlike textBuffer.
     */
    private StringBuffer contentBuffer=new StringBuffer();

	@Override
	public void startDocument() {//开始读取xml文档
		header = new PaymentNotice();
		notice = new Notice();
	}

	@Override
	public void startElement(String uri, String element, String qName, Attributes attributes) {
		//当读到字符时element和currentElement可以进行对比表明读到哪一个节点
		
		if(element.equals("head")){
			section = "header";
		}
		// After this tag the section stays noticecontent for every later element, since no other
		// tag switches it back here.
		if (element.equals("noticecontent"))
			section = "noticecontent";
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
			// SAX may split one element's text over several calls, so header values are read from
			// textBuffer, which joins the chunks of the current element.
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
			
			if(section.equals("noticecontent"))
			{
				
				// Example: chunks "ab" then "cd" leave content "abcd", and the text of any element
				// opened after that is appended as well.
				contentBuffer.append(ch,start,length);
				notice.setContent(contentBuffer.toString());
				
				
			}	
		}		
	}
	
	/**
	 * Call after parsing; both returned objects were created in startDocument.
	 */
	public ChargeWrapper toResult() {
		ChargeWrapper result = new ChargeWrapper();
		result.header = header;
		result.detail = notice;
		return result;
	}
}
