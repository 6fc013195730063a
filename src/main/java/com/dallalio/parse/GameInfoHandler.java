/*
 * Parses a reply with four consecutive blocks: head status fields, one Info record, GameInfo rows
 * and GameSelect rows. The section field tracks the current block and switches at closing tags, so
 * each block is labelled when the block before it ends. Info text fills a single OrderInfo. Each
 * row in GameInfo becomes a ContactInfo and each row in GameSelect becomes an Account; each is
 * created at the row's start tag and appended at its end. buildResult bundles the header, the
 * OrderInfo and both lists into a ContractDetailHolder.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.Account;
import com.dallalio.bill.ContactInfo;
import com.dallalio.bill.OrderInfo;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.ContractDetailHolder;

public class GameInfoHandler extends DefaultHandler {

	private String currentTag = null;
	/**
	 * Takes "", "header", "Info", "GameInfo" or "GameSelect"; the same tag, such as name, goes to
	 * a different setter depending on this value.
	 */
	private String section = "";
	private StringBuilder text = new StringBuilder();
	private PaymentNotice header;
	private ContactInfo gameInfo;
	private Account gameSelect;
	private OrderInfo info;
	private ArrayList games;
	private ArrayList selects;

	public ContractDetailHolder buildResult() {
		ContractDetailHolder SDKResult = new ContractDetailHolder();
		SDKResult.header = this.header;
		SDKResult.orderInfo = this.info;
		SDKResult.contacts = this.games;
		SDKResult.accounts = this.selects;
		return SDKResult;
	}

	public void characters(char[] ch, int start, int length) {
		if (currentTag != null) {
			// Only header text is accumulated across calls; in the other blocks each setter
			// receives the chunk from the current call.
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
			if (this.section.equals("Info")) {
				if (currentTag.equals("编号"))
					this.info.setTradeId(value);
				if (currentTag.equals("分类"))
					this.info.setOrderNo(value);
				if (currentTag.equals("名称"))
					this.info.setUserCode(value);
				if (currentTag.equals("价格")) {
					this.info.setUserName(value);
				}
				if (currentTag.equals("促销价"))
					this.info.setPayDate(value);
				if (currentTag.equals("状态")) {
					this.info.setPayAmount(value);
				}
				if (currentTag.equals("卡类型"))
					this.info.setStatus(value);
				if (currentTag.equals("介绍"))
					this.info.setRemark(value);
				if (currentTag.equals("说明"))
					this.info.setChannel(value);
				if (currentTag.equals("图片")) {
					this.info.setOperator(value);
				}
			}
			if (this.section.equals("GameInfo")) {
				if (currentTag.equals("title")) {
					this.gameInfo.setContactName(value);
				}
				if (currentTag.equals("type"))
					this.gameInfo.setContactTel(value);
				if (currentTag.equals("name")) {
					this.gameInfo.setContactAddress(value);
				}
			}
			if (this.section.equals("GameSelect")) {
				if (currentTag.equals("id")) {
					this.gameSelect.setAccountId(value);
				}
				if (currentTag.equals("name")) {
					this.gameSelect.setAccountName(value);
				}
				if (currentTag.equals("parentid")) {
					this.gameSelect.setBalance(value);
				}
				if (currentTag.equals("texttype"))
					this.gameSelect.setCurrency(value);
			}
		}
	}

	public void endElement(String uri, String localName, String qName) {
		// A row is appended to the list of its block, using the object created at the matching
		// start tag under the same section.
		if (localName.equals("row")) {
			if (this.section.equals("GameInfo"))
				this.games.add(this.gameInfo);
			if (this.section.equals("GameSelect"))
				this.selects.add(this.gameSelect);
		}
		// 各段按顺序出现：head -> Info -> GameInfo -> GameSelect
		if (localName.equals("head"))
			this.section = "Info";
		if (localName.equals("Info"))
			this.section = "GameInfo";
		if (localName.equals("GameInfo"))
			this.section = "GameSelect";
		currentTag = null;
	}

	/**
	 * Results and lists are created afresh for every document, while gameInfo and gameSelect are
	 * created per row.
	 */
	public void startDocument() {
		this.header = new PaymentNotice();
		this.info = new OrderInfo();
		this.games = new ArrayList();
		this.selects = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if ((localName.equals("head")))
			this.section = "header";
		if ((localName.equals("row"))) {
			if (this.section.equals("GameInfo"))
				this.gameInfo = new ContactInfo();
			if (this.section.equals("GameSelect")) {
				this.gameSelect = new Account();
			}
		}
		// Clearing the buffer at each start tag keeps header values separate, so trade_id text
		// never runs into errcode.
		this.text.setLength(0);
		currentTag = localName;
	}
}
