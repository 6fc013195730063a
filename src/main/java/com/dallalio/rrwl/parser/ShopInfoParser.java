/*
 * Parses a shop list reply. Shops from dt_ShopInfo, menus from dt_ShopMenuInfo and files from
 * dt_ShopFileInfo go into three lists in document order, each record opened when its key tag
 * starts (userid, shopmenuid, fileid). characters fills the open record from buffered text, and
 * endElement parses the two coordinates once an element's text is complete. getResult then links
 * files and menus onto shops by userid and returns only the shops, so it must run after parsing.
 */
package com.dallalio.rrwl.parser;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.Branch;
import com.dallalio.rrwl.model.Comment;
import com.dallalio.rrwl.model.MapLocation;
import com.dallalio.rrwl.result.ShopListResult;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ShopInfoParser extends DefaultHandler {
	private String currentTag = null;
	private String section = "";
	private PaymentNotice header;
	
	private ArrayList shops;
	private MapLocation currentShop;

	private ArrayList menus;
	private Comment currentMenu;

	private ArrayList files;
	private Branch currentFile;

	private StringBuffer buffer;

	/**
	 * A file counts as a shop picture only when its filetype equals the literal checked below. Its
	 * filename is then copied to every shop with the same userid, and the last matching file wins.
	 * A file with no filetype throws NullPointerException. Menus are appended, in document order,
	 * to each shop whose userid they carry.
	 */
	private void attachChildren() {
		Branch file;
		Comment menu;
		MapLocation shop;

		// 关联店铺与门店图片
		for (int i = 0; i < files.size(); i++) {
			file = (Branch) files.get(i);
			if (file.getCode().equals("店铺图片")) {
				for (int j = 0; j < shops.size(); j++) {
					shop = (MapLocation) shops.get(j);
					if (file.getName().equals(shop.getName())) {
						shop.setPhone(file.getPhone());
					}
				}
			}
		}
		// 关联店铺与菜单
		for (int i = 0; i < menus.size(); i++) {
			menu = (Comment) menus.get(i);
			for (int j = 0; j < shops.size(); j++) {
				shop = (MapLocation) shops.get(j);
				// Menus whose address holds a userid with no shop are dropped, and so are menus
				// with no userid, since getAddress() is then null.
				if (menu.getAddress() != null && menu.getAddress().equals(shop.getName())) {
					shop.getPhotos().add(menu);
				}
			}
		}
	}
	
	public ShopListResult getResult() {
		ShopListResult result = new ShopListResult();
		this.attachChildren();

		result.header = this.header;
		result.shops = this.shops;
		return result;
	}

	public void characters(char ch[], int start, int length) {
		if (currentTag == null) {
			return;
		}
		String content = new String(ch, start, length);

		if (section.equals("header")) {
			buffer.append(ch, start, length);
			content = buffer.toString();
			if (currentTag.equals("trade_id")) {
				header.setOrderNo(content);
			}
			if (currentTag.equals("errcode")) {
				header.setPayStatus(content);
			}
			if (currentTag.equals("errtext")) {
				header.setPayAmount(content);
			}
			if (currentTag.equals("other_trade_id")) {
				header.setPayTime(content);
			}
		}

		if (section.equals("dt_ShopInfo")) {
			if (currentTag.equals("userid")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentShop.setName(content);
			}
			if (currentTag.equals("dealername")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentShop.setAddress(content);
			}
			// distance and publisherlevel take only the current chunk, not the buffer, so a value
			// split across calls keeps its last piece.
			if (currentTag.equals("distance")) {
				currentShop.setDistrict(content);
			}
			if (currentTag.equals("publisherlevel")) {
				currentShop.setCity(content);
			}
			// The longitude element goes into latitude and the latitude element into longitude.
			// Both are parsed in endElement; non-numeric text throws NumberFormatException.
			if (currentTag.equals("shoplongitude")) {
				buffer.append(ch, start, length);
			}
			if (currentTag.equals("shoplatitude")) {
				buffer.append(ch, start, length);
			}
		}

		if (section.equals("dt_ShopMenuInfo")) {
			if (currentTag.equals("shopmenuid")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentMenu.setTitle(content);
			}
			if (currentTag.equals("userid")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentMenu.setAddress(content);
			}

			if (currentTag.equals("menuname")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentMenu.setName(content);
			}
			// Each menu stores one detail: whichever of the four detail tags comes last sets both
			// the stored value and the remark literal that marks its kind.
			if (currentTag.equals("textdetail")) {
				buffer.append(ch, start, length);
				String html = buffer.toString();
				currentMenu.setPhone(html);
				currentMenu.setRemark("txt");
			}
			if (currentTag.equals("imagedetail")) {
				buffer.append(ch, start, length);
				String path = buffer.toString();
				currentMenu.setPhone(path);
				currentMenu.setRemark("img");
			}
			if (currentTag.equals("videodetail")) {
				buffer.append(ch, start, length);
				String path = buffer.toString();
				currentMenu.setPhone(path);
				currentMenu.setRemark("vedio");
			}
			if (currentTag.equals("sounddetail")) {
				buffer.append(ch, start, length);
				String path = buffer.toString();
				currentMenu.setPhone(path);
				currentMenu.setRemark("sound");
			}
		}

		if (section.equals("dt_ShopFileInfo")) {
			if (currentTag.equals("userid")) {
				buffer.append(ch, start, length);
				String name = buffer.toString();
				currentFile.setName(name);
			}
			if (currentTag.equals("filename")) {
				buffer.append(ch, start, length);
				String path = buffer.toString();
				currentFile.setPhone(path);
			}
			if (currentTag.equals("filetype")) {
				buffer.append(ch, start, length);
				String type = buffer.toString();
				currentFile.setCode(type);
			}
		}
	}

	public void endElement(String uri, String localName, String name) {
		// Runs before currentTag is cleared, so it still names the element that just ended and the
		// buffer holds its complete text. Example: chunks "116." and "39" give 116.39, stored as
		// latitude. An empty element is not parsed.
		if (section.equals("dt_ShopInfo") && buffer != null && buffer.length() > 0) {
			if ("shoplongitude".equals(currentTag)) {
				currentShop.setLatitude(Double.parseDouble(buffer.toString()));
			}
			if ("shoplatitude".equals(currentTag)) {
				currentShop.setLongitude(Double.parseDouble(buffer.toString()));
			}
		}
		currentTag = null; // 用于characters标识
	}

	/**
	 * Lists are rebuilt for each document; getResult before any parse throws NullPointerException
	 * inside attachChildren.
	 */
	public void startDocument() {
		header = new PaymentNotice();
		shops = new ArrayList();
		files = new ArrayList(); 
		menus = new ArrayList(); 
	}

	public void startElement(String uri, String localName, String name,
			Attributes attributes) {

		if (localName.equals("head")) {
			section = "header";
		}

		buffer = new StringBuffer();

		// dt_UserInfo, dt_TaskInfo and dt_TaskFileInfo are tracked only to leave the shop
		// sections. Their userid or fileid children then neither open records nor overwrite the
		// last shop, menu or file.
		if (localName.equals("dt_UserInfo")) {
			section = "dt_UserInfo";
		}
		if (localName.equals("dt_TaskInfo")) {
			section = "dt_TaskInfo";
		}
		if (localName.equals("dt_TaskFileInfo")) {
			section = "dt_TaskFileInfo";
		}
		if (localName.equals("dt_ShopInfo")) {
			section = "dt_ShopInfo";
		}
		if (localName.equals("dt_ShopMenuInfo")) {
			section = "dt_ShopMenuInfo";
		}
		if (localName.equals("dt_ShopFileInfo")) {
			section = "dt_ShopFileInfo";
		}
		
		if (section.equals("dt_ShopInfo")
				&& localName.equals("userid")) {
			currentShop = new MapLocation();
			shops.add(currentShop);
		}
		
		if (section.equals("dt_ShopMenuInfo")
				&& localName.equals("shopmenuid")) {
			currentMenu = new Comment();
			menus.add(currentMenu);
		}
		
		// A file opens at fileid, but the fileid text is not stored; userid, filename and filetype
		// fill the record.
		if (section.equals("dt_ShopFileInfo")
				&& localName.equals("fileid")) {
			currentFile = new Branch();
			files.add(currentFile);
		}

		currentTag = localName; // 用于characters标识
	} 
}
