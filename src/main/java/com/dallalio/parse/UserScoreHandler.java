/*
 * Reads a head status block and the fields of a dt_User element into a PaymentNotice and four
 * public strings. buildResult copies the header, userLevel, score and levelName into a
 * SummaryHolder, while levelScore stays on the handler as a public field.
 */
package com.dallalio.parse;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.SummaryHolder;

public class UserScoreHandler extends DefaultHandler {
	private String currentTag = null;
	private String section = "";
	private StringBuilder text = new StringBuilder();
	private PaymentNotice header;
	/**
	 * Public so callers can read values directly after parsing; each stays null if its tag does
	 * not appear under dt_User.
	 */
	public String score;
	public String levelScore;
	public String userLevel;
	public String levelName;

	public SummaryHolder buildResult() {
		SummaryHolder user = new SummaryHolder();
		user.header = this.header;
		user.level = this.userLevel;
		user.points = this.score;
		user.invite = this.levelName;
		return user;
	}

	public void characters(char[] ch, int start, int length) {
		if (currentTag != null) {
			// Header text is accumulated across calls; dt_User values use only the current chunk.
			String value = new String(ch, start, length);
			if (this.section.equals("header")) {
				this.text.append(ch, start, length);
				value = this.text.toString();
				if (currentTag.equals("trade_id")) {
					this.header.setOrderNo(value);
				}
				if (currentTag.equals("errcode")) {
					this.header.setPayStatus(value);
				}
				if (currentTag.equals("errtext")) {
					this.header.setPayAmount(value);
				}
				if (currentTag.equals("other_trade_id")) {
					this.header.setPayTime(value);
				}
			}
			if (this.section.equals("dt_User")) {
				if (currentTag.equals("score"))
					this.score = value;
				if (currentTag.equals("levelscore"))
					this.levelScore = value;
				if (currentTag.equals("userlevel"))
					this.userLevel = value;
				if (currentTag.equals("levelname"))
					this.levelName = value;
			}
		}
	}

	public void endElement(String uri, String localName, String qName) {
		currentTag = null;
	}

	public void startDocument() {
		this.header = new PaymentNotice();
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if ((localName.equals("head"))) {
			this.section = "header";
		}
		// dt_User is matched on its start tag, so its children are read while it is open, and the
		// section is never reset afterwards.
		if ((localName.equals("dt_User"))) {
			this.section = "dt_User";
		}
		this.text.setLength(0);
		currentTag = localName;
	}
}
