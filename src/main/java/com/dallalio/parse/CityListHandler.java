/*
 * A SAX handler reads head fields into a PaymentNotice and then turns each row element into a
 * BillDetail, and toResponse returns the notice and the rows in a ListHolder. Section starts
 * empty, becomes header when head opens and row when head closes, so row fields are read only
 * after head has ended. startDocument must run first because it creates the notice and the list.
 * Each row's BillDetail is created at its start tag and appended at its end tag.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import com.dallalio.bill.BillDetail;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.ListHolder;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class CityListHandler extends DefaultHandler {
	private PaymentNotice header;
	private ArrayList<BillDetail> rows;
	private BillDetail areaInfo;

	public ListHolder toResponse() {
		ListHolder holder = new ListHolder();
		holder.header = header;
		holder.list = rows;
		return holder;
	}

	private String elementName = null;
	private String section = "";
	private StringBuilder text = new StringBuilder();

	@Override
	public void characters(char[] ch, int start, int length) {
		if (elementName != null) {
			String data = new String(ch, start, length);
			if (section.equals("header")) {
				text.append(ch, start, length);
				data = text.toString();
				if (elementName.equals("trade_id")) {
					header.setOrderNo(data);
				}
				if (elementName.equals("errcode")) {
					header.setPayStatus(data);
				}
				if (elementName.equals("errtext")) {
					header.setPayAmount(data);
				}
				if (elementName.equals("other_trade_id")) {
					header.setPayTime(data);
				}
			}

			// Row fields take only the current chunk, and they need an open row, because areaInfo
			// is null until the first row start tag.
			if (section.equals("row")) {
				if (elementName.equals("areaid")) {
					areaInfo.setCustomerName(data);
				}
				if (elementName.equals("cityname")) {
					areaInfo.setAccountNo(data);
				}
				if (elementName.equals("airname")) {
					areaInfo.setPhoneNo(data);
				}
				if (elementName.equals("engname")) {
					areaInfo.setAmount(data);
				}
				if (elementName.equals("pinying")) {
					areaInfo.setBalance(data);
				}
				if (elementName.equals("pinyings")) {
					areaInfo.setRemark(data);
				}
				if (elementName.equals("citycode")) {
					areaInfo.setDueDate(data);
				}
				if (elementName.equals("ischinese")) {
					areaInfo.setOrderId(data);
				}
				if (elementName.equals("zindex")) {
					areaInfo.setPayTime(data);
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {

		// everything after the head belongs to the row section
		if (localName.equals("head")) {
			section = "row";
		}
		if (localName.equals("row")) {
			// Rows are appended in document order, one for each closing row tag, and each is the
			// same object its fields were written into.
			rows.add(areaInfo);
		}
		elementName = null;
	}

	@Override
	public void startDocument() {
		header = new PaymentNotice();
		rows = new ArrayList<BillDetail>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equals("head")) {
			section = "header";
		}
		if (localName.equals("row")) {
			areaInfo = new BillDetail();
		}
		// Clearing restarts header text for each element.
		text.setLength(0);
		this.elementName = localName;
	}
}
