/*
 * Parses a SAX list response into a PaymentNotice from the head fields and a list of ReceiptRecord
 * objects, one per notice. A noticeid start tag opens a new record and switches to the notice
 * section; characters fills that record by element name, and the end of noticetype adds it to the
 * list. textBuffer is replaced at every start tag and gathers text until the next one. After
 * parsing, toResult hands the header and the list to a ListWrapperM.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.ReceiptRecord;

public class NoticeListHandler extends DefaultHandler{
	//当前节点名称
    private String lastElement = null;
    private String currentElement = null;
    private String section = "";
    private PaymentNotice header;
    /**
     * Raw list of ReceiptRecord. A record is added once per noticetype end tag, so a notice with
     * no noticetype is never added and one with two is added twice.
     */
    private ArrayList notices;
    private ReceiptRecord notice;
    private StringBuffer textBuffer=null;

	@Override
	public void startDocument() {//开始读取xml文档
		header = new PaymentNotice();
		notices =new ArrayList();
	}

	@Override
	public void startElement(String uri, String element, String qName, Attributes attributes) {
		//当读到字符时element和currentElement可以进行对比表明读到哪一个节点
		textBuffer=new StringBuffer();
		if(element.equals("head")){//页面头标签
			section = "header";
		}
		
		// noticeid has to be the first field of each notice, because it creates the record the
		// other fields are written to.
		if (element.equals("noticeid"))
		{
			section = "notice";	
			notice = new ReceiptRecord();
		}
		
	

		
		//currentElement作为中间变量记录当前读到的节点
		currentElement = element;
	}

	@Override
	public void endElement(String uri, String element, String qName) {
		if(element.equals("noticetype")){
			notices.add(notice);
		}
		
		
		
		currentElement = null;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		//设置所获取的信息到PaymentNotice
		textBuffer.append(ch,start,length);
		if(currentElement!=null){
			// Holds only this chunk; notice fields other than noticecontent keep just the last chunk
			// when SAX splits their text. Header fields read the buffer.
			String text = new String(ch, start, length);
			if(section.equals("header")){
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
			
			if(section.equals("notice"))
			{
				if(currentElement.equals("noticeid"))
					notice.setProductCode(text);
				if(currentElement.equals("noticetitle"))
					notice.setProductName(text);
				if(currentElement.equals("noticecontent"))
				{
					// The joined buffer keeps the whole content even when the parser delivers it
					// in several chunks.
					String content=this.textBuffer.toString();
					notice.setProvince(content);
				}
				if(currentElement.equals("noticeareacode"))
					notice.setChannel(text);
				if(currentElement.equals("noticetime"))
					notice.setCityName(text);
				if(currentElement.equals("isuse"))
					notice.setBalanceLimit(text);
				if(currentElement.equals("noticetype"))
				{
					
					notice.setCarrier(text);
				}
			}
		}
	}
	
	/**
	 * Call after parsing; the list holds the records in document order.
	 */
	public com.dallalio.response.ListWrapperM toResult() {
		com.dallalio.response.ListWrapperM result = new com.dallalio.response.ListWrapperM();
		result.header = header;
		result.notices =notices;
		return result;
	}
	
	

}
