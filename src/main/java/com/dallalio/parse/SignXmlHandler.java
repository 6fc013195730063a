/*
 * Parses a sign-in reply with SAX. startDocument creates a fresh notice and two empty lists, and
 * startElement opens a new text buffer and tracks whether the parser is inside "head" or
 * "dt_Sign". characters collects element text: header fields are written to the notice as the text
 * arrives, and signdate and score values are added to their lists in endElement. buildResult only
 * packages the current notice and lists, so it belongs after parsing ends.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.DoubleListHolder;

/*
 * 签到接口的解析
 */
public class SignXmlHandler extends DefaultHandler {

	private PaymentNotice response;
	private String currentTag = null;
	private String currentSection = "";
	private StringBuffer textBuffer = null;
	public ArrayList signDates, scores;

	public DoubleListHolder buildResult() {
		DoubleListHolder result = new DoubleListHolder();
		result.header = response;
		result.list = signDates;
		result.secondList = scores;
		
		return result;
	}

	/**
	 * 读取TAG元素的文本
	 */
	public void characters(char[] ch, int start, int length) {
		if (currentTag != null) {
			String theString = new String(ch, start, length);

			// The buffer holds all text seen so far for this element, so each call overwrites the
			// header field with a longer value and the last call leaves the full text.
			if (currentSection.equals("header")) {
				textBuffer.append(ch, start, length);
				theString = textBuffer.toString();
				if (currentTag.equals("trade_id"))
					response.setOrderNo(theString);

				if (currentTag.equals("errcode"))
					response.setPayStatus(theString);

				if (currentTag.equals("errtext"))
					response.setPayAmount(theString);

				if (currentTag.equals("other_trade_id"))
					response.setPayTime(theString);
			}

			if (currentSection.equals("dt_Sign")) {
				if (currentTag.equals("signdate")) {
					// The buffer is reset at each element start; characters() may fire several
					// times for one element, so the text is collected and added in endElement.
					textBuffer.append(ch, start, length);
				}

				// Like signdate, score text is collected and added once in endElement.
				if (currentTag.equals("score"))
					textBuffer.append(ch, start, length);
				
				// userid 不做处理
				currentTag.equals("userid");

			}

		}
	}

	/**
	 * 元素结束时清除当前标签
	 */
	public void endElement(String uri, String localName, String name) {
		// Empty text is skipped, so an empty signdate or score adds nothing and the two lists can
		// end with different lengths.
		if (currentTag != null && currentSection.equals("dt_Sign") && textBuffer.length() > 0) {
			if (currentTag.equals("signdate"))
				signDates.add(textBuffer.toString());
			if (currentTag.equals("score"))
				scores.add(textBuffer.toString());
		}
		// Clearing the tag makes characters() ignore whitespace between a closing tag and the next
		// opening tag.
		currentTag = null;
	}

	/**
	 * 初始化结果对象和列表
	 */
	public void startDocument() {
		response = new PaymentNotice();
		signDates = new ArrayList();
		scores = new ArrayList();
	}

	/**
	 * 读取要处理的节点，head为头节点，dt_Sign为签到数据节点
	 */
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		// currentSection changes only at "head" or "dt_Sign", so it stays set through all their
		// child elements and after they close.
		textBuffer = new StringBuffer();

		if (localName.equals("head")) {
			currentSection = "header";

		}

		if (localName.equals("dt_Sign")) {
			currentSection = "dt_Sign";
		}

		this.currentTag = localName;
	}

}
