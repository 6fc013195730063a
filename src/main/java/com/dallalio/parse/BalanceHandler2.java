/*
 * Parses a SAX response, copying the head fields trade_id, errcode, errtext and other_trade_id
 * into a PaymentNotice and keeping the text of the balance element found in the dt_Balance block.
 * startElement picks the section and records the open element, characters routes text by both, and
 * endElement clears the open element so text after a closing tag is ignored. After parsing,
 * toResult packs both values into a TextHolder.
 */
package com.dallalio.parse;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.TextHolder;

public class BalanceHandler2 extends DefaultHandler{

	//当前节点名称
    private String currentElement = null;
    /**
     * Changed only by head and dt_Balance start tags and never reset, so it names the last of
     * those blocks opened.
     */
    private String section = "";
    private StringBuilder textBuffer = new StringBuilder();
    private PaymentNotice header;
    /**
     * Stays null when no balance element appears after a dt_Balance tag.
     */
    private String balance;
	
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
		if(element.equals("dt_Balance"))//余额标签
			section = "dt_Balance";
		// Empties the join buffer so it holds only the text of the element just opened.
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
			// Each chunk re-sets the header field with all the text joined so far, so the last
			// call leaves the whole value.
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
			
			// Takes this chunk alone rather than the joined buffer.
			if(section.equals("dt_Balance") && currentElement.equals("balance"))
					this.balance = text;
		}		
	}

	/**
	 * Call after the parse; the holder receives the handler's own PaymentNotice object.
	 */
	public TextHolder toResult() {
		TextHolder result = new TextHolder();
		result.header = header;
		result.amount = balance;
		return result;
	}
}
