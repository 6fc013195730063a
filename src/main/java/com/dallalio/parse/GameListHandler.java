/*
 * Turns SAX parse events into a header and a list of game rows for toResult. The head element
 * selects header mode. When head closes, later elements are treated as row fields. Each row
 * element starts a new entry, which is appended when that row closes. gameNameBuffer is replaced
 * at every start tag, so it only ever holds the text of the current element.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class GameListHandler extends DefaultHandler {
	private com.dallalio.bill.PaymentNotice header;
	private com.dallalio.bill.OrderInfo game;
	private ArrayList games;

	/**
	 * Null between an end tag and the next start tag, which makes characters ignore text between
	 * elements.
	 */
	private String currentElement = null;
	private String section = "";
	private StringBuffer gameNameBuffer = null;

	public GameListHandler() {
		super();
	}

	public com.dallalio.response.ListWrapperF toResult() {
		com.dallalio.response.ListWrapperF result = new com.dallalio.response.ListWrapperF();
		result.header = this.header;
		result.games = this.games;

		return result;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (currentElement == null)
			return;
		String value = new String(ch, start, length);
		// Each text chunk overwrites its setter, so a value split across several characters calls
		// keeps only the last chunk, except gamename and the header fields.
		if (section.equals("header")) {
			// Header values are joined from every chunk of the current element, because the buffer
			// is new for each element.
			gameNameBuffer.append(ch, start, length);
			value = gameNameBuffer.toString();
			if (currentElement.equals("trade_id"))
				header.setOrderNo(value);
			if (currentElement.equals("errcode"))
				header.setPayStatus(value);
			if (currentElement.equals("errtext"))
				header.setPayAmount(value);
			if (currentElement.equals("other_trade_id"))
				header.setPayTime(value);
		}

		if (section.equals("row")) {
			if (currentElement.equals("gameid"))
				game.setTradeId(value);
			if (currentElement.equals("分类"))
				game.setOrderNo(value);
			if (currentElement.equals("gamename")) {
				// the name may arrive in several chunks
				gameNameBuffer.append(ch, start, length);
				value = gameNameBuffer.toString();
				game.setUserCode(value);
			}
			if (currentElement.equals("payfee"))
				game.setUserName(value);
			if (currentElement.equals("purchprice"))
				game.setPayDate(value);
			if (currentElement.equals("状态"))
				game.setPayAmount(value);
			if (currentElement.equals("gametype"))
				game.setStatus(value);
			if (currentElement.equals("介绍"))
				game.setRemark(value);
			if (currentElement.equals("说明"))
				game.setChannel(value);
			if (currentElement.equals("图片"))
				game.setOperator(value);
		}

	}

	@Override
	public void endElement(String uri, String localName, String gameName) {
		// Row mode begins when head closes rather than when a row opens, and it stays on for the
		// rest of the document.
		if (localName.equals("head"))
			this.section = "row";
		// The game created at the row's start tag is added once, at the end tag; the next row
		// start tag replaces the reference.
		if (localName.equals("row"))
			this.games.add(game);
		this.currentElement = null;
	}

	@Override
	public void startDocument() {
		// The header and list that toResult returns are created here, so toResult gives nulls if
		// no document has been parsed.
		this.header = new com.dallalio.bill.PaymentNotice();
		this.games = new ArrayList();
	}

	@Override
	public void startElement(String uri, String localName, String gameName,
			Attributes attributes) {
		// A new buffer for each start tag keeps the joined text limited to a single element.
		this.gameNameBuffer = new StringBuffer();
		if (localName.equals("head"))
			this.section = "header";
		if (localName.equals("row"))
			this.game = new com.dallalio.bill.OrderInfo();
		this.currentElement = localName;
	}

}
