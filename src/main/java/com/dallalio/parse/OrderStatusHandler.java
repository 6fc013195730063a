/*
 * Reads an order status reply into a header, one status object and a list of card entries.
 * startElement maps known element names to a section. characters then routes text by that section.
 * Each single-value section fills one status field, while the OrderDetail section builds cards
 * from three child elements. A section stays active after its element closes, until another known
 * start tag replaces it.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class OrderStatusHandler extends DefaultHandler {
	private com.dallalio.bill.PaymentNotice header;
	private com.dallalio.bill.ServiceStatus orderStatus;
	private ArrayList cards;
	private com.dallalio.bill.CardInfo card;
	private String currentElement = null;
	private String section = "";
	/**
	 * Joined header text for the current element; startElement empties it at every start tag.
	 */
	private StringBuilder text = new StringBuilder();

	public OrderStatusHandler() {
		super();
		// cards is created in the constructor rather than in startDocument, so a second parse with
		// the same handler appends to the first list.
		this.cards = new ArrayList();
	}

	public com.dallalio.response.DetailHolder toResult() {
		com.dallalio.response.DetailHolder result = new com.dallalio.response.DetailHolder();
		result.header = this.header;
		result.status = this.orderStatus;
		result.list = this.cards;

		return result;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (currentElement == null)
			return;
		String value = new String(ch, start, length);
		if (section.equals("header")) {
			text.append(ch, start, length);
			value = text.toString();
			if (currentElement.equals("trade_id"))
				header.setOrderNo(value);
			if (currentElement.equals("errcode"))
				header.setPayStatus(value);
			if (currentElement.equals("errtext"))
				header.setPayAmount(value);
			if (currentElement.equals("other_trade_id"))
				header.setPayTime(value);
		}
		// These branches test section, not currentElement, so any child element started inside
		// such a section also feeds the same status field with its current chunk.
		if (section.equals("ptOrderNo"))
			orderStatus.setStatusCode(value);
		if (section.equals("status"))
			orderStatus.setStatusText(value);
		if (section.equals("supOrderNo"))
			orderStatus.setStartTime(value);
		if (section.equals("supOrderSuccessTime"))
			orderStatus.setEndTime(value);
		if (section.equals("supOrderDetail"))
			orderStatus.setServiceLevel(value);
		if (section.equals("failedCode"))
			orderStatus.setOperator(value);
		if (section.equals("failedReason"))
			orderStatus.setRemark(value);
		if (section.equals("OrderDetail")) {
			// A new card starts at 卡号 and is added to cards when 有效期 text arrives, so each card's
			// elements run 卡号, 密码, 有效期 in that order.
			if (currentElement.equals("卡号")) {
				card = new com.dallalio.bill.CardInfo();
				card.setCardId(value);;
			}
			if (currentElement.equals("密码"))
				card.setCardHolder(value);
			if (currentElement.equals("有效期")) {
				card.setCardExpiry(value);
				cards.add(card);
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String gameName) {
		this.currentElement = null;
	}

	@Override
	public void startDocument() {
		this.header = new com.dallalio.bill.PaymentNotice();
		// The header and status are created here, so toResult returns them even when the reply has
		// no matching elements.
		this.orderStatus = new com.dallalio.bill.ServiceStatus();
	}

	@Override
	public void startElement(String uri, String localName, String gameName,
			Attributes attributes) {
		// Element names map to section keys; children of OrderDetail set no section, so card
		// fields stay in the OrderDetail branch.
		if (localName.equals("head"))
			this.section = "header";
		if (localName.equals("orderno"))
			this.section = "ptOrderNo";
		if (localName.equals("orderstatus"))
			this.section = "status";
		if (localName.equals("suporderno"))
			this.section = "supOrderNo";
		if (localName.equals("paytime"))
			this.section = "supOrderSuccessTime";
		if (localName.equals("supOrderDetail"))
			this.section = "supOrderDetail";
		if (localName.equals("failedcode"))
			this.section = "failedCode";
		if (localName.equals("failedreason"))
			this.section = "failedReason";
		if (localName.equals("OrderDetail"))
			this.section = "OrderDetail";
		text.setLength(0);
		this.currentElement = localName;
	}

}
