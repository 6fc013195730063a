/*
 * Collects receive entries from dt_ReceiveInfo into a list of Category records, alongside the
 * shared header fields. A record opens when receiveaddress starts, and receivename and
 * receivephone then fill that same record, so they must follow their receiveaddress. Text is
 * accumulated per element in a buffer reset at every start tag.
 */
package com.dallalio.rrwl.parser;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.Category;
import com.dallalio.rrwl.result.ReceiveInfoResult;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ReceiveInfoParser extends DefaultHandler {
	private String currentTag = null;
	private String section = "";
	private PaymentNotice header;
	private ArrayList receiveInfos;
	private Category currentReceive;
	private StringBuffer buffer;

	public ReceiveInfoResult getResult() {
		ReceiveInfoResult result = new ReceiveInfoResult();
		
		result.header = header;
		result.receiveInfos = receiveInfos;
		
		return result;
	}

	/**
	 * A receivename or receivephone before the first receiveaddress throws NullPointerException,
	 * since no record exists yet.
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

		if (section.equals("dt_ReceiveInfo")) {
			if (currentTag.equals("receiveaddress")) {
				buffer.append(ch, start, length);	
				content = buffer.toString();
				currentReceive.setDescription(content);
			}
			if (currentTag.equals("receivename")) {
				buffer.append(ch, start, length);
				currentReceive.setName(buffer.toString());
			}
			// Empty chunks are neither appended nor stored, so the code is set only once a chunk
			// with text arrives.
			if (currentTag.equals("receivephone") && content.length() > 0) {
				buffer.append(ch, start, length);
				currentReceive.setCode(buffer.toString());
			}
		}
		
	}

	public void endElement(String uri, String localName, String name) {
		currentTag = null; 
	}

	public void startDocument() {
		header = new PaymentNotice();
		receiveInfos = new ArrayList();
	}

	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		if (localName.equals("head")) {
			section = "header"; 
		}

		buffer = new StringBuffer();

		if (localName.equals("dt_ReceiveInfo")) {
			section = "dt_ReceiveInfo";
		}

		// Uses the section set just above, so the first receiveaddress inside dt_ReceiveInfo
		// already opens a record.
		if (section.equals("dt_ReceiveInfo") && localName.equals("receiveaddress")) {
			currentReceive = new Category();
			receiveInfos.add(currentReceive);
		}

		currentTag = localName; 
	} 
}
