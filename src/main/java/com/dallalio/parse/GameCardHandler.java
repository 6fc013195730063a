/*
 * A SAX handler reads head fields into a PaymentNotice, four info elements into a
 * ServiceCardConfig and repeated three-field card entries into RechargeRequest objects, and
 * toResponse returns them together in a DetailListResponse. Element names outside head are matched
 * as escaped string literals. The section switches on particular ones: the first info element
 * opens info, and the first detail element opens detail and starts a new entry. An entry is
 * appended when its third detail element closes, so each entry must keep that order. startDocument
 * must run first, because it creates all three containers.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.RechargeRequest;
import com.dallalio.bill.ServiceCardConfig;
import com.dallalio.response.DetailListResponse;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class GameCardHandler extends DefaultHandler {
	private PaymentNotice header;
	private ServiceCardConfig cardInfo;
	private ArrayList<RechargeRequest> cards;
	private RechargeRequest cardDetail;

	public DetailListResponse toResponse() {
		DetailListResponse response = new DetailListResponse();
		response.header = header;
		response.cardConfig = cardInfo;
		response.list = cards;
		return response;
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

			// Info stays the section until a detail element opens, so the four info elements are
			// read only when they come before the first card entry.
			if (section.equals("info")) {
				if (elementName.equals("\u6e38\u620f\u70b9\u5361\u7f16\u53f7")) {
					cardInfo.setCardNo(data);
				}
				if (elementName.equals("\u8ba2\u5355\u53f7")) {
					cardInfo.setCardType(data);
				}
				if (elementName.equals("\u70b9\u5361\u5546\u57ce\u8ba2\u5355\u53f7")) {
					cardInfo.setCardStatus(data);
				}
				if (elementName.equals("\u8ba2\u8d2d\u70b9\u5361\u6570\u91cf")) {
					cardInfo.setCardBalance(data);
				}
			}
			// Detail fields take only the current chunk and write to the RechargeRequest created
			// by the most recent entry start.
			if (section.equals("detail")) {
				if (elementName.equals("\u70b9\u5361\u53f7")) {
					cardDetail.setRechargeNo(data);
				}
				if (elementName.equals("\u70b9\u5361\u5bc6\u7801")) {
					cardDetail.setRechargeAmount(data);
				}
				if (elementName.equals("\u70b9\u5361\u6709\u6548\u671f")) {
					cardDetail.setRechargeType(data);
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// the validity element closes a card entry
		if (localName.equals("\u70b9\u5361\u6709\u6548\u671f")) {
			// An entry without this closing element is never added, and the next entry start
			// replaces it.
			cards.add(cardDetail);
		}
		elementName = null;
	}

	@Override
	public void startDocument() {
		header = new PaymentNotice();
		cardInfo = new ServiceCardConfig();
		cards = new ArrayList<RechargeRequest>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equals("head")) {
			section = "header";
		}
		if (localName.equals("\u6e38\u620f\u70b9\u5361\u7f16\u53f7")) {
			section = "info";
		}
		if (localName.equals("\u70b9\u5361\u53f7")) {
			section = "detail";
			// A new RechargeRequest for each entry keeps the list elements distinct objects.
			cardDetail = new RechargeRequest();
		}
		// Clearing restarts header text for each element.
		text.setLength(0);
		this.elementName = localName;
	}
}
