/*
 * Turns each ROW element of a busi-type XML listing into one OrderParams and collects them in a
 * list. startDocument creates the list and startElement opens a new OrderParams at each ROW while
 * recording the current child tag. characters copies text into the setter chosen by that tag, and
 * endElement appends the ROW's object and clears the tag. getItems returns null until
 * startDocument has run.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import com.dallalio.request.OrderParams;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class BusiTypeHandler extends DefaultHandler {

	/**
	 * Name of the element being read; null between a closing tag and the next opening tag, so
	 * whitespace there is ignored.
	 */
	private String currentTag = null;
	private OrderParams busiType;
	public ArrayList items;

	public ArrayList getItems() {
		return items;
	}

	public void characters(char[] ch, int start, int length) {
		// Each listed tag name selects one setter, and other names, ROW included, are dropped; the
		// setter receives only the chunk passed to this call.
		if (currentTag != null) {
			String value = new String(ch, start, length);
			if (currentTag.equals("BUSITYPEID")) {
				busiType.setOrderId(value);
			}
			if (currentTag.equals("BUSITYPECODE")) {
				busiType.setUserId(value);
			}
			if (currentTag.equals("BUSITYPEPROVIDER")) {
				busiType.setProductId(value);
			}
			if (currentTag.equals("BUSITYPENAME")) {
				busiType.setProductName(value);
			}
			if (currentTag.equals("BUSITYPECOMMENTS")) {
				busiType.setAmount(value);
			}
			if (currentTag.equals("BUSITYPECLASS")) {
				busiType.setPrice(value);
			}
			if (currentTag.equals("BUSITYPEPAYMINLEN")) {
				busiType.setQuantity(value);
			}
			if (currentTag.equals("BUSITYPEPAYMAXLEN")) {
				busiType.setRegion(value);
			}
			if (currentTag.equals("BUSITYPEMINLEN")) {
				busiType.setServerName(value);
			}
			if (currentTag.equals("BUSITYPEMAXLEN")) {
				busiType.setRoleName(value);
			}
			if (currentTag.equals("BUSITYPESHOWNAME")) {
				busiType.setChannel(value);
			}
			if (currentTag.equals("BUSITYPETABLENAME")) {
				busiType.setRemark(value);
			}
			if (currentTag.equals("BUSITYPEISSHOW")) {
				busiType.setStatus(value);
			}
			if (currentTag.equals("BUSITYPEISPAY")) {
				busiType.setTimestamp(value);
			}
			if (currentTag.equals("BUSITYPESORT")) {
				busiType.setSign(value);
			}
		}
	}

	public void endElement(String uri, String localName, String qName) {
		if (localName.equals("ROW")) {
			this.items.add(busiType);
		}
		currentTag = null;
	}

	public void startDocument() {
		this.items = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if ((localName.equals("ROW"))) {
			busiType = new OrderParams();
		}
		currentTag = localName;
	}
}
