/*
 * Parses a SAX message list into a PaymentNotice from the head fields and a list of SmsData
 * objects from the dt_Msg block. A msgid start tag inside dt_Msg creates and appends a record, and
 * tonumber, fromname, msgcontent, senddate and toname are then written into that latest record.
 * textBuffer restarts at every start tag. Every one of these fields except tonumber reads the
 * joined text, setting the value again on each chunk. After parsing, toResult returns the header
 * and list in a ListWrapperG.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.smsmanager.SmsData;

public class SmsMessageHandler extends DefaultHandler {
	
	 private String currentElement = null;
	    private String section = "";
	    private PaymentNotice header;
	    /**
	     * Raw list of SmsData in document order, filled by msgid start tags.
	     */
	    private ArrayList smsMessages;
		private SmsData currentSms;
		
		private StringBuffer textBuffer;
		
	public com.dallalio.response.ListWrapperG toResult() {
		com.dallalio.response.ListWrapperG result = new com.dallalio.response.ListWrapperG();
		result.header = header;
		result.smsMessages = smsMessages;
		return result;
	}

	@Override
	public void startDocument() {//开始读取xml文档
		header = new PaymentNotice();
		smsMessages = new ArrayList();
	}

	@Override
	public void startElement(String uri, String element, String qName, Attributes attributes) {
		//当读到字符时element和currentElement可以进行对比表明读到哪一个节点
		textBuffer=new StringBuffer();
		if(element.equals("head")){//页面头标签
			section = "header";
		}
		if(element.equals("dt_Msg"))//短信标签
			section = "dt_Msg";
		// msgid has to come first in each message, since later fields go into the SmsData created
		// here.
		if(section.equals("dt_Msg") && element.equals("msgid"))
		{
			currentSms = new SmsData();
			smsMessages.add(currentSms);
		}
		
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
			
			if(section.equals("dt_Msg"))
			{
				
				
				// Only the current chunk is stored.
				if(currentElement.equals("tonumber"))
					currentSms.setDestNum(text);
				if(currentElement.equals("fromname"))
				{
					textBuffer.append(ch,start,length);
					String fromName=textBuffer.toString();				
					// The fixed placeholder replaces an empty joined name; any non-empty text is
					// stored as read.
					if(fromName==null||fromName.length()==0)
						text="未知";
					else
						text=fromName;
					currentSms.setName(text);
				}
				
				if(currentElement.equals("msgcontent"))
				{
					// Joined, so message text split by the parser still ends up whole.
					textBuffer.append(ch,start,length);
					String smsContent=textBuffer.toString();					
					text=smsContent;
					currentSms.setContent(text);
				}
				if(currentElement.equals("senddate"))
				{
					textBuffer.append(ch,start,length);
					String sendDate=textBuffer.toString();					
					text=sendDate;
					currentSms.setSendDate(text);
				}
				if(currentElement.equals("userid"));
				
				if(currentElement.equals("toname"))
				{
					// Uses the buffered text, so a split toname is kept whole.
					textBuffer.append(ch,start,length);
					text=textBuffer.toString();
					String destName=text;
					// Same placeholder rule as fromname.
					if(destName==null||destName.length()==0)
						destName="未知";
					else
						destName=text;
					currentSms.setDestName(destName);
				}
				
			}
		}		
	}

}
