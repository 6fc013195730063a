/*
 * Turns a gateway reply into a ParsedResponse in two steps: decode removes the Base64 layer, and
 * parse walks the XML. Both catch errors and log a warning, so callers always get a string or a
 * response, possibly empty.
 */
package com.dallanex.creditcard.android;

import android.util.Base64;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * 网关应答: Base64 编码的 UTF-8 XML, 例如
 * &lt;ump&gt;&lt;resultCode&gt;0000&lt;/resultCode&gt;...&lt;payType payType="" cardType="" payDesc="" productId=""&gt;
 * &lt;bank code="" name=""/&gt;&lt;/payType&gt;&lt;/ump&gt;
 */
class ResponseParser {

	static String decode(String content) {
		try {
			return new String(Base64.decode(content, Base64.DEFAULT), "UTF-8");
		} catch (Exception e) {
			AppLog.warn("ResponseParser", "" + e);
			return "";
		}
	}

	static ParsedResponse parse(String xml) {
		ParsedResponse response = new ParsedResponse();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			BankListInfo info = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// Depth 1 is the root element, so only its descendants are read.
				if (event != XmlPullParser.START_TAG || parser.getDepth() < 2) {
					continue;
				}
				String name = parser.getName();
				// Each payType starts a new list entry; later bank elements go into the most
				// recent one.
				if ("payType".equals(name)) {
					info = new BankListInfo();
					info.setPayType(parser.getAttributeValue(null, "payType"));
					info.setCardType(parser.getAttributeValue(null, "cardType"));
					info.setPayDesc(parser.getAttributeValue(null, "payDesc"));
					info.setProductId(parser.getAttributeValue(null, "productId"));
					info.setBankList(new ArrayList());
					if (response.bankListInfos == null) {
						response.bankListInfos = new ArrayList();
					}
					response.bankListInfos.add(info);
				} else if ("bank".equals(name) && info != null) {
					BankItem bank = new BankItem();
					bank.setCode(parser.getAttributeValue(null, "code"));
					bank.setName(parser.getAttributeValue(null, "name"));
					info.getBankList().add(bank);
				} else {
					// Any other element's text is stored under its tag; an element with child
					// elements makes nextText throw, which ends the parse with what was read so
					// far.
					response.values.put(name, parser.nextText());
				}
			}
		} catch (Exception e) {
			AppLog.warn("ResponseParser", "" + e);
		}
		return response;
	}
}
