/*
 * A SAX handler fills a PaymentNotice from head and a UserProfile from four single-value elements,
 * and toResponse returns both in an ItemHolder. Each of those four elements sets section to its
 * own name at its start tag, and characters then routes text by section alone, not by element
 * name. startDocument must run first because it creates both objects.
 */
package com.dallalio.parse;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.UserProfile;
import com.dallalio.response.ItemHolder;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class OrderPriceHandler extends DefaultHandler {
	private PaymentNotice header;
	private UserProfile orderAmount;

	public ItemHolder toResponse() {
		ItemHolder holder = new ItemHolder();
		holder.header = header;
		holder.profile = orderAmount;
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

			// Routing by section alone means text of any element read before the section next
			// changes, including children, lands in the same profile field, and each chunk
			// overwrites the last, so a split value keeps its final chunk.
			if (section.equals("orderno")) {
				orderAmount.setUserName(data);
			}
			if (section.equals("dealertotalprice")) {
				orderAmount.setUserPhone(data);
			}
			if (section.equals("totalprice")) {
				orderAmount.setUserEmail(data);
			}
			if (section.equals("busiflowno")) {
				orderAmount.setUserIdCard(data);
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {

		if (localName.equals("row")) {

		}
		elementName = null;
	}

	@Override
	public void startDocument() {
		header = new PaymentNotice();
		orderAmount = new UserProfile();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equals("head")) {
			section = "header";
		}
		if (localName.equals("orderno")) {
			section = "orderno";
		}
		if (localName.equals("dealertotalprice")) {
			section = "dealertotalprice";
		}
		if (localName.equals("totalprice")) {
			section = "totalprice";
		}
		if (localName.equals("busiflowno")) {
			section = "busiflowno";
		}
		// Clearing restarts header text for each element.
		text.setLength(0);
		this.elementName = localName;
	}
}
