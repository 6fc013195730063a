/*
 * Parses a transaction report into a header, a list of records and one count summary. A head
 * element starts the header section. Each 业务类型id element starts the row section with a new record,
 * and a PayFeeCount element starts the count section. A record is appended when its 备注 element
 * closes, so 业务类型id and 备注 open and close each record. Header and row text is joined across chunks
 * in text, which every start tag empties.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class TransactionReportHandler extends DefaultHandler {
	private com.dallalio.bill.PaymentNotice header;
	private com.dallalio.bill.BillDetail2 record;
	private ArrayList records;
	private com.dallalio.bill.MeterReading count;

	/**
	 * Null between an end tag and the next start tag, so characters ignores whitespace between
	 * elements.
	 */
	private String currentElement = null;
	private String section = "";
	private StringBuilder text = new StringBuilder();

	public TransactionReportHandler() {
		super();
	}

	public com.dallalio.response.ReadingHolder toResult() {
		com.dallalio.response.ReadingHolder result = new com.dallalio.response.ReadingHolder();
		result.header = this.header;
		result.readings = this.records;
		result.reading = this.count;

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
		
		// Row fields are matched by element name, and the chunks of one element are joined
		// before the field is set.
		if (section.equals("row")) {
			text.append(ch, start, length);
			value = text.toString();
			if (currentElement.equals("业务类型id"))
				record.setBillId(value);
			if (currentElement.equals("业务类型"))
				record.setBillMonth(value);
			if (currentElement.equals("用户名"))
				record.setBillAmount(value);
			if (currentElement.equals("交易流水号"))
				record.setBillDate(value);
			if (currentElement.equals("号码"))
				record.setUsage(value);
			if (currentElement.equals("数量"))
				record.setFee(value);
			if (currentElement.equals("金额"))
				record.setDiscount(value);
			if (currentElement.equals("提交时间"))
				record.setPaid(value);
			if (currentElement.equals("处理标志"))
				record.setNote(value);
			if (currentElement.equals("处理员工"))
				record.setMeter(value);
			if (currentElement.equals("处理时间"))
				record.setStart(value);
			if (currentElement.equals("状态"))
				record.setEnd(value);
			if (currentElement.equals("备注"))
				record.setTotal(value);
		}
		// Count fields take only the current chunk, unlike header and row fields, so a later chunk
		// replaces an earlier one.
		if (section.equals("count")) {
			if (currentElement.equals("总笔数"))
				count.setReadingId(value);
			if (currentElement.equals("成功笔数"))
				count.setReadingValue(value);
			if (currentElement.equals("返销笔数"))
				count.setReadingDate(value);
			if (currentElement.equals("交易量"))
				count.setReadingType(value);
		}
	}

	@Override
	public void endElement(String uri, String localName, String gameName) {
		// A record is added only when 备注 ends, so a row without 备注 is left out and a second 备注
		// adds the same record again.
		if (localName.equals("备注"))
			this.records.add(record);
		this.currentElement = null;
	}

	@Override
	public void startDocument() {
		this.header = new com.dallalio.bill.PaymentNotice();
		this.records = new ArrayList();
		// count is created here, so toResult returns an object even when no PayFeeCount element
		// appears.
		this.count = new com.dallalio.bill.MeterReading();
	}

	@Override
	public void startElement(String uri, String localName, String gameName,
			Attributes attributes) {
		if (localName.equals("head"))
			this.section = "header";
		// 业务类型id is the first field of a row, so its start tag creates the record that the
		// following fields fill.
		if (localName.equals("业务类型id")) {
			this.section = "row";
			this.record = new com.dallalio.bill.BillDetail2();
		}
		if (localName.equals("PayFeeCount"))
			this.section = "count";
		// Emptying text here stops one element's chunks from mixing with the next element's text.
		this.text.setLength(0);
		this.currentElement = localName;
	}

}
