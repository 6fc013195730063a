/*
 * Parses a product catalog reply into a header and one Play object that holds several lists of
 * purchase options. startElement picks a section from fixed element names. It also picks one from
 * element names that earlier text declared, such as a slip's status or an area's remark.
 * characters then fills the object for that section, matching on the current element name. Entries
 * are created at a name start tag, filled by later child elements, and added to their list at name
 * or id. toResult then splits the raw order and caption text.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ProductCatalogHandler extends DefaultHandler {
	private com.dallalio.bill.PaymentNotice header;
	/**
	 * startDocument attaches all five lists to this object, so entries added to those lists while
	 * parsing appear in it.
	 */
	private com.dallalio.model.Play catalog;
	private ArrayList chargeTypes;
	private com.dallalio.model.BetSlip chargeType;
	private ArrayList buyNumberLists;
	private com.dallalio.model.Selection buyNumbers;
	private ArrayList accountTypes;
	private com.dallalio.model.BetOption accountType;
	private ArrayList chooseGems;
	private com.dallalio.model.KeyValue chooseGem;
	private ArrayList gameAreas;
	private com.dallalio.model.BetGroup gameArea;
	/**
	 * Last server label created; an id element fills the label opened by the preceding name
	 * element.
	 */
	private com.dallalio.model.Label gameServer;
	private com.dallalio.model.BetGroup accountGameArea;

	private String currentElement = null;
	private String section = "";
	/**
	 * caption and orderList hold raw comma-separated text, kept until parseLists splits it in
	 * toResult.
	 */
	private String caption = "";
	private ArrayList captionList = new ArrayList();
	private String orderList = "";
	private ArrayList orderKeys = new ArrayList();
	private String unusedText = "";
	/**
	 * Text of the current element only; startElement replaces it at every start tag.
	 */
	private StringBuffer textBuffer = null;

	/**
	 * Splits orderList and caption at commas into lists at matching positions. For the one play
	 * type and name pair it checks, it copies the caption at the accounttype key's position into
	 * the catalog note. Example: order "chargetype,accounttype" and caption "Charge,Account" put
	 * accounttype at index 1, so the note becomes "Account". Splitting only continues while a
	 * comma sits after position 0, so an empty part stops it and the rest is kept as one item.
	 * Both strings are cut down to their last part as they are split.
	 */
	private void parseLists() {
		orderKeys.clear();
		captionList.clear();
		String playType = this.catalog.getPlayType();
		String playName = this.catalog.getPlayName();
		String key = "";
		if (playType != null && playName != null && playType.equals("网易")
				&& playName.equals("战网一卡通")) {
			if (orderList != null && orderList.length() > 0) {
				int pos = orderList.indexOf(",");
				while (pos > 0) {
					key = orderList.substring(0, pos);
					orderKeys.add(key);
					orderList = orderList.substring(pos + 1, orderList.length());
					pos = orderList.indexOf(",");
				}
				if (orderList.length() > 0)
					orderKeys.add(orderList);
			}
			if (caption != null && caption.length() > 0) {
				int pos = caption.indexOf(",");
				while (pos > 0) {
					key = caption.substring(0, pos);
					captionList.add(key);
					caption = caption.substring(pos + 1, caption.length());
					pos = caption.indexOf(",");
				}
				if (caption.length() > 0)
					captionList.add(caption);
			}
			for(int i = 0; i < orderKeys.size(); i++) {
				key = (String)orderKeys.get(i);
				// The size check guards against fewer captions than order keys.
				if(key.equals("accounttype") && i < captionList.size()) {
					Object captions = captionList.get(i);
					if(captions != null)
					this.catalog.setNote((String)captions);
				}
			}
		}
	}

	public com.dallalio.model.BetEntry toResult() {
		// parseLists runs here, after parsing, because it needs the play type and name read from
		// the document.
		parseLists();

		com.dallalio.model.BetEntry result = new com.dallalio.model.BetEntry();
		result.header = this.header;
		result.play = this.catalog;

		return result;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (currentElement == null)
			return;
		String value = new String(ch, start, length);
		if (section.equals("header")) {
			this.textBuffer.append(ch, start, length);
			value = this.textBuffer.toString();
			if (currentElement.equals("trade_id"))
				header.setOrderNo(value);
			if (currentElement.equals("errcode"))
				header.setPayStatus(value);
			if (currentElement.equals("errtext"))
				header.setPayAmount(value);
			if (currentElement.equals("other_trade_id"))
				header.setPayTime(value);
		}

		// Each single-value section only takes text from the element of the same name, or noteinfo
		// for savenote, so other children are ignored.
		if (section.equals("gamecompany")) {
			if (currentElement.equals("gamecompany"))
				this.catalog.setPlayType(value);
		}

		if (section.equals("gametype")) {
			if (currentElement.equals("gametype"))
				this.catalog.setPlayName(value);
		}

		if (section.equals("payfee")) {
			if (currentElement.equals("payfee"))
				this.catalog.setPlayCode(value);
		}

		if (section.equals("savenote")) {
			if (currentElement.equals("noteinfo"))
				this.catalog.setBetMode(value);
		}

		// order and caption keep only the last chunk of their text, and parseLists works on that.
		if (section.equals("order")) {
			if (currentElement.equals("order"))
				this.orderList = value;
		}

		if (section.equals("caption")) {
			if (currentElement.equals("caption"))
				this.caption = value;
		}

		if (section.equals("chargetype")) {
			// In a chargetype entry, the name start tag created this slip and its buy-number
			// holder (see startElement), and id completes the slip and adds it to chargeTypes.
			if (currentElement.equals("name"))
				this.chargeType.setCode(value);
			if (currentElement.equals("id")) {
				this.chargeType.setTitle(value);
				this.chargeTypes.add(chargeType);
			}
			// Each chunk re-splits the whole buffered text; buyNumbers is added to the list only
			// once, even when the value arrives in several chunks.
			if (currentElement.equals("buynumber_list")) {
				this.textBuffer.append(ch, start, length);
				value = this.textBuffer.toString();
				// Example: "10,20,50" gives [10, 20, 50]; text with no comma gives one entry, and
				// a trailing comma adds an empty string.
				ArrayList numbers = new ArrayList();
				while (value.contains(",")) {
					int pos = value.indexOf(",");
					numbers.add(value.substring(0, pos));
					value = value.substring(pos + 1, value.length());
				}
				numbers.add(value);
				this.buyNumbers.setNumbers(numbers);
				// The selection takes the slip's title, which id sets, so buynumber_list is read
				// after the slip's id.
				this.buyNumbers.setName(this.chargeType.getTitle());
				if (this.buyNumberLists.isEmpty()
						|| this.buyNumberLists.get(this.buyNumberLists.size() - 1) != buyNumbers)
					this.buyNumberLists.add(buyNumbers);
			}
			if (currentElement.equals("tbuynumber_list")) {
				this.textBuffer.append(ch, start, length);
				value = this.textBuffer.toString();
				ArrayList numbers = new ArrayList();
				while (value.contains(",")) {
					int pos = value.indexOf(",");
					numbers.add(value.substring(0, pos));
					value = value.substring(pos + 1, value.length());
				}
				numbers.add(value);
				this.buyNumbers.setBonusNumbers(numbers);
			}
			if (currentElement.equals("tbuynumbername"))
				this.buyNumbers.setType(value);
			if (currentElement.equals("is_x"))
				this.chargeType.setAmount(value);
			// The status value is an element name that later opens this slip's own section,
			// matched in the loop below and in startElement.
			if (currentElement.equals("chargetype_choosegem_schoosegem"))
				this.chargeType.setStatus(value);
		}

		// For each slip whose status equals the current section, name adds a new key-value item to
		// that slip and id sets its key. Example: status "gemlist" makes a gemlist element a
		// section whose name/id pairs go into that slip's items.
		for (int i = 0; i < this.chargeTypes.size(); i++) {
			com.dallalio.model.BetSlip slip = (com.dallalio.model.BetSlip) this.chargeTypes
					.get(i);
			if (slip.getStatus() == null)
				continue;
			if (section.equals(slip.getStatus())) {
				if (currentElement.equals("name")) {
					this.chooseGem = new com.dallalio.model.KeyValue();
					this.chooseGem.setValue(value);
					((com.dallalio.model.BetSlip) this.chargeTypes.get(i))
							.getItems().add(this.chooseGem);
				}
				if (currentElement.equals("id")) {
					this.chooseGem.setKey(value);
				}
			}
		}

		if (section.equals("accounttype")) {
			if (currentElement.equals("name"))
				this.accountType.setName(value);
			if (currentElement.equals("id")) {
				this.accountType.setCode(value);
				this.accountTypes.add(this.accountType);
			}
			// This value is the element name of the account type's own area section, matched below
			// and in startElement.
			if (currentElement.equals("accounttype_gamearea_sgamearea"))
				this.accountType.setValue(value);
		}

		for (int i = 0; i < this.accountTypes.size(); i++) {
			com.dallalio.model.BetOption option = (com.dallalio.model.BetOption) this.accountTypes
					.get(i);
			if (option.getValue() == null)
				continue;
			// name adds a new area group to the matching account type, id sets its name, and
			// accounttype_gamesrv_sgamesrv stores the element name of its server section.
			if (section.equals(option.getValue())) {
				if (currentElement.equals("name")) {
					this.accountGameArea = new com.dallalio.model.BetGroup();
					this.accountGameArea.setType(value);
					option.getChoices().add(this.accountGameArea);
				}
				if (currentElement.equals("id")) {
					this.accountGameArea.setName(value);
				}
				if (currentElement.equals("accounttype_gamesrv_sgamesrv")) {
					this.accountGameArea.setRemark(value);
				}
			}
		}

		// Finds any account area group whose remark equals the section; name opens a server label,
		// and id adds it to that group.
		for (int i = 0; i < this.accountTypes.size(); i++) {
			com.dallalio.model.BetOption option = (com.dallalio.model.BetOption) this.accountTypes
					.get(i);
			ArrayList choices = option.getChoices();
			for (int j = 0; j < choices.size(); j++) {
				com.dallalio.model.BetGroup choice = (com.dallalio.model.BetGroup) choices
						.get(j);
				if (choice.getRemark() != null && choice.getRemark().equals(section)) {
					if (currentElement.equals("name")) {
						this.gameServer = new com.dallalio.model.Label();
						this.gameServer.setText(value);;
					}
					if (currentElement.equals("id")) {
						this.gameServer.setCode(value);
						choice.getItems().add(this.gameServer);
					}
				}
			}
		}

		// Top-level gems use the object created at the name start tag; id completes the pair and
		// adds it to chooseGems.
		if (section.equals("choosegem")) {
			if (currentElement.equals("name"))
				this.chooseGem.setValue(value);;
			if (currentElement.equals("id")) {
				this.chooseGem.setKey(value);;
				this.chooseGems.add(this.chooseGem);
			}
		}

		// A game area is added as soon as its name arrives; id and gamesrv_sgamesrv then fill it
		// through the same reference.
		if (section.equals("gamearea")) {
			if (currentElement.equals("name")) {
				this.gameArea.setType(value);
				this.gameAreas.add(this.gameArea);
			}
			if (currentElement.equals("id")) {
				this.gameArea.setName(value);
			}
			if (currentElement.equals("gamesrv_sgamesrv")) {
				this.gameArea.setRemark(value);
			}
		}

		// Server labels for top-level areas are added on name, unlike account area servers, and
		// the following id fills the last label created.
		for (int i = 0; i < this.gameAreas.size(); i++) {
			if (section
					.equals(((com.dallalio.model.BetGroup) this.gameAreas.get(i))
							.getRemark())) {
				if (currentElement.equals("name")) {
					this.gameServer = new com.dallalio.model.Label();
					this.gameServer.setText(value);;
					((com.dallalio.model.BetGroup) this.gameAreas.get(i))
							.getItems().add(this.gameServer);
				}
				if (currentElement.equals("id")) {
					this.gameServer.setCode(value);;
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String gameName) {
		// section is kept across end tags, so it persists until a start tag selects another one.
		this.currentElement = null;
	}

	@Override
	public void startDocument() {
		this.header = new com.dallalio.bill.PaymentNotice();
		this.catalog = new com.dallalio.model.Play();

		this.chargeTypes = new ArrayList();
		this.catalog.setSelections(this.chargeTypes);

		this.buyNumberLists = new ArrayList();
		this.catalog.setNumbers(this.buyNumberLists);

		this.accountTypes = new ArrayList();
		this.catalog.setBonusNumbers(this.accountTypes);

		this.chooseGems = new ArrayList();
		this.catalog.setPools(this.chooseGems);

		this.gameAreas = new ArrayList();
		this.catalog.setGroups(this.gameAreas);
	}

	@Override
	public void startElement(String uri, String localName, String gameName,
			Attributes attributes) {
		// A new buffer for each element means appended text covers one element only.
		this.textBuffer = new StringBuffer();
		if (localName.equals("head"))
			this.section = "header";
		if (localName.equals("gamecompany"))
			this.section = "gamecompany";
		if (localName.equals("gametype"))
			this.section = "gametype";
		if (localName.equals("payfee"))
			this.section = "payfee";
		if (localName.equals("chargetype_schargetype"))
			this.section = "chargetype";
		if (localName.equals("accounttype_saccounttype"))
			this.section = "accounttype";
		if (localName.equals("gamearea_sgamearea"))
			this.section = "gamearea";
		if (localName.equals("choosegem_schoosegem"))
			this.section = "choosegem";
		if (localName.equals("savenote_noteinfo"))
			this.section = "savenote";
		if (localName.equals("order"))
			this.section = "order";
		if (localName.equals("caption"))
			this.section = "caption";

		// element names declared earlier in the document open their own sections
		for (int i = 0; i < this.gameAreas.size(); i++) {
			if (localName.equals(((com.dallalio.model.BetGroup) this.gameAreas
					.get(i)).getRemark())) {
				this.section = localName;
				break;
			}
		}

		// These checks run after the game area check and each overrides it, so when names collide
		// the last matching check decides the section.
		for (int i = 0; i < this.accountTypes.size(); i++) {
			com.dallalio.model.BetOption option = (com.dallalio.model.BetOption) this.accountTypes
					.get(i);
			if (option.getValue() == null)
				continue;
			if (option.getValue().equals(localName)) {
				this.section = localName;
				break;
			}
		}

		for (int i = 0; i < this.chargeTypes.size(); i++) {
			com.dallalio.model.BetSlip slip = (com.dallalio.model.BetSlip) this.chargeTypes
					.get(i);
			if (slip.getStatus() == null)
				continue;
			if (slip.getStatus().equals(localName)) {
				this.section = localName;
				break;
			}
		}

		// flag ends the outer loop once a match is found, since break only leaves the inner loop.
		boolean flag = false;
		for (int i = 0; i < this.accountTypes.size() && !flag; i++) {
			com.dallalio.model.BetOption option = (com.dallalio.model.BetOption) this.accountTypes
					.get(i);
			ArrayList choices = option.getChoices();
			for (int j = 0; j < choices.size(); j++) {
				com.dallalio.model.BetGroup choice = (com.dallalio.model.BetGroup) choices
						.get(j);
				if (choice.getRemark() == null)
					continue;
				if (choice.getRemark().equals(localName)) {
					this.section = localName;
					flag = true;
					break;
				}
			}
		}

		// name is the first child of each list entry, so its start tag creates the object that id
		// and the other children fill.
		if(this.section.equals("chargetype") && localName.equals("name")) {
			this.chargeType = new com.dallalio.model.BetSlip();
			this.buyNumbers = new com.dallalio.model.Selection();
		}
		
		if(this.section.equals("accounttype") && localName.equals("name")) {
			this.accountType = new com.dallalio.model.BetOption();
		}
		
		if(this.section.equals("choosegem") && localName.equals("name")) {
			this.chooseGem = new com.dallalio.model.KeyValue();
		}
		
		if(this.section.equals("gamearea") && localName.equals("name")) {
			this.gameArea = new com.dallalio.model.BetGroup();
		}
		
		this.currentElement = localName;
	}

}
