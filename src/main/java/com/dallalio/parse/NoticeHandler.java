/*
 * Collects a header and a list of message notices from SAX parse events. A head element starts the
 * header section. Each msgid element starts the notice section with a new notice, and that notice
 * is appended to notices when text arrives for its msgtype element. textBuffer is replaced at each
 * start tag and filled before the null check, so it holds all text seen since the last start tag.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class NoticeHandler extends DefaultHandler {

	/**
	 * header and notices are public and are also what toResult returns; both are created in
	 * startDocument.
	 */
	public com.dallalio.bill.PaymentNotice header;
	public ArrayList notices;
	private com.dallalio.personalcenter.MessageNotice notice;

	private String currentElement = null;
	private String section = "";
	private StringBuffer textBuffer = null;

	public NoticeHandler() {
		super();
	}
	
	public com.dallalio.response.ListWrapperL toResult() {
		com.dallalio.response.ListWrapperL result = new com.dallalio.response.ListWrapperL();
		result.header = this.header;
		result.notices = this.notices;
		
		return result;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// Appending before the null check means text that follows an end tag also goes into the
		// buffer, until the next start tag replaces it.
		this.textBuffer.append(ch, start, length);
		if (currentElement == null)
			return;
		String value = new String(ch, start, length);
		if (section.equals("header")) {
			value = this.textBuffer.toString();
			if (currentElement.equals("trade_id"))
				header.setOrderNo(value);
			if (currentElement.equals("errcode"))
				header.setPayStatus(value);
			if (currentElement.equals("errtext"))
				header.setPayAmount(value);
			if (currentElement.equals("other_trade_id"))
				header.setPayTime(value);
		}

		if (section.equals("notice")) {
			if (currentElement.equals("msgid"))
				notice.setId(value);
			if (currentElement.equals("userid"))
				this.notice.setSender(value);
			// Only the title uses the joined buffer; the other notice fields get just the current
			// chunk, so a later chunk replaces an earlier one.
			if (currentElement.equals("msgtitle"))
				this.notice.setTitle(this.textBuffer.toString());
			if (currentElement.equals("msgcontent"))
				notice.setSummary(value);
			if (currentElement.equals("msgsendtime"))
				notice.setTime(value);
			if (currentElement.equals("msgintime"))
				notice.setCategory(value);
			if (currentElement.equals("msgisread"))
				notice.setRead(value);
			// The notice is added when msgtype text arrives, not at an end tag, so msgtype text
			// that arrives in two chunks adds the same notice twice.
			if (currentElement.equals("msgtype")) {
				notice.setType(value);
				this.notices.add(notice);
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String gameName) {
		// The section is kept across end tags; only a head or msgid start tag changes it.
		this.currentElement = null;
	}

	@Override
	public void startDocument() {
		this.header = new com.dallalio.bill.PaymentNotice();
		this.notices = new ArrayList();
	}

	@Override
	public void startElement(String uri, String localName, String gameName,
			Attributes attributes) {
		this.textBuffer = new StringBuffer();
		if (localName.equals("head"))
			this.section = "header";
		if (localName.equals("msgid")) {
			this.section = "notice";
			this.notice = new com.dallalio.personalcenter.MessageNotice();
		}
		this.currentElement = localName;
	}

}
