/*
 * Builds a GoodsResult from a SAX stream. startElement picks the current section and opens a new
 * record when that section's key tag starts, characters copies element text into the open record,
 * and endElement clears the current tag so text between elements is dropped. Goods types, goods,
 * goods files and thumbnails are collected in document order. Files and types are linked onto
 * goods only in getResult, so call it after parsing ends. Tags are matched on localName, which SAX
 * leaves empty unless the parser processes namespaces.
 */
package com.dallalio.rrwl.parser;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.Article;
import com.dallalio.rrwl.model.ItemGroup;
import com.dallalio.rrwl.model.Notice;
import com.dallalio.rrwl.model.Order;
import com.dallalio.rrwl.result.GoodsResult;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class GoodsParser extends DefaultHandler {
	/**
	 * Name of the element whose text is being read, or null between an end tag and the next start
	 * tag; characters ignores text while it is null.
	 */
	private String currentTag = null;
	/**
	 * Last section element seen: "header" after head, otherwise a dt_ name. It stays set across
	 * child elements and changes only when another section element starts, so a child tag shared
	 * by sections, such as goodsid or sort, is routed by section.
	 */
	private String section = "";
	private PaymentNotice header;
	private ItemGroup goodsList;
	private Notice currentType;
	private Order currentGoods;
	private Article currentFile;
	/**
	 * Reset at every start tag. SAX may split one element's text over several characters calls, so
	 * each call appends its chunk and stores the whole text so far; the field holds the full value
	 * after the last chunk.
	 */
	private StringBuffer buffer;
	/**
	 * Goods files and thumbnails are kept only until getResult copies their filename onto goods;
	 * they are not part of the result. Both lists are cleared in startDocument, so a reused parser
	 * starts empty.
	 */
	private ArrayList minFiles = new ArrayList();
	private ArrayList goodsFiles = new ArrayList();

	/**
	 * Three nested scans, each matching records by string equality. When several files or types
	 * match one goods, the last in document order wins: two thumbnails for goodsid "7" with
	 * filenames a and b leave that goods holding b.
	 */
	private void attachChildren() {
		ArrayList goodsList = this.goodsList.getHistory();
		ArrayList typeList = this.goodsList.getItems();

		// 关联商品与缩略图片
		for (int i = 0; i < minFiles.size(); i++) {
			Article file = (Article) minFiles.get(i);
			for (int j = 0; j < goodsList.size(); j++) {
				Order goods = (Order) goodsList.get(j);
				// A thumbnail with no goodsid has null content and is skipped.
				if (file.getContent() != null && file.getContent().equals(goods.getOrderNo())) {
					goods.setExpireTime(file.getFooter());
				}
			}
		}
		// 关联商品与商品图片
		for (int i = 0; i < goodsFiles.size(); i++) {
			Article file = (Article) goodsFiles.get(i);
			if(file == null || file.getContent()==null){
				continue;
			}
			for (int j = 0; j < goodsList.size(); j++) {
				Order goods = (Order) goodsList.get(j);
				if (file.getContent().equals(goods.getOrderNo())) {
					goods.setPayTime(file.getFooter());
				}
			}
		}
		// 关联商品与商品类型
		for (int i = 0; i < goodsList.size(); i++) {
			Order goods = (Order) goodsList.get(i);
			for (int j = 0; j < typeList.size(); j++) {
				Notice type = (Notice) typeList.get(j);
				if (goods.getQuantity().equals(type.getUrl())) {
					goods.setPrice(type.getTitle());
				}
			}
		}
	}

	/**
	 * Links children onto the goods before handing over the group, so it must run after the parse
	 * completes; calling it again repeats the same links.
	 */
	public GoodsResult getResult() {
		GoodsResult result = new GoodsResult();
		this.attachChildren();

		result.header = this.header;
		result.goodsList = this.goodsList;
		return result;
	}

	/**
	 * Each block checks the section, then the tag. Until a section's key tag (goodstypeid, goodsid
	 * or fileid) starts, the current record is null or still the previous one, so every field must
	 * follow its key tag in the stream.
	 */
	@SuppressWarnings("unchecked")
	public void characters(char ch[], int start, int length) {
		if (currentTag == null) {
			return;
		}
		// Holds only this chunk until a branch replaces it with the buffered text.
		String content = new String(ch, start, length);

		if (section.equals("header")) {
			if (currentTag.equals("trade_id")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				header.setOrderNo(content);
			}
			if (currentTag.equals("errcode")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				header.setPayStatus(content);
			}
			if (currentTag.equals("errtext")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				header.setPayAmount(content);
			}
			if (currentTag.equals("other_trade_id")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				header.setPayTime(content);
			}
		}

		if (section.equals("dt_GoodsTypeInfo")) {
			if (currentTag.equals("goodstypeid")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentType.setTitle(content);
			}
			if (currentTag.equals("goodstypename")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentType.setUrl(content);
			}
			// Uses this chunk alone, not the buffer, and skips empty chunks; text that is not an
			// integer throws NumberFormatException out of the parse.
			if (currentTag.equals("sort") && content.length() > 0) {
				currentType.setType(Integer.parseInt(content));
			}
		}

		if (section.equals("dt_GoodsInfo")) {
			if (currentTag.equals("goodsid")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentGoods.setOrderNo(content);
			}
			if (currentTag.equals("goodsname")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentGoods.setProductName(content);
			}
			if (currentTag.equals("goodsprice")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentGoods.setTotalPrice(content); 
			}
			if (currentTag.equals("goodsdescription")) { 
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentGoods.setAddress(content);
			}
			if (currentTag.equals("sort")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentGoods.setCreateTime(content);
			}
			if (currentTag.equals("discountsprice")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentGoods.setPhone(content);
			}
			if (currentTag.equals("goodsflag")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentGoods.setReceiver(content);
			}
			if (currentTag.equals("goodstypename")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentGoods.setQuantity(content);
			}
		}

		if (section.equals("dt_GoodsFile")) {
			if (currentTag.equals("fileid")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentFile.setTitle(content);
			}
			if (currentTag.equals("goodsid")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentFile.setContent(content);
			}
			if (currentTag.equals("filename")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentFile.setFooter(content); 
			}
			// The remark takes only this chunk, so a value split across calls keeps its last
			// piece.
			if (currentTag.equals("sort")) { 
				currentFile.setRemark(content);
			}
		}

		if (section.equals("dt_GoodsMinFile")) {
			if (currentTag.equals("fileid")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentFile.setTitle(content);
			}
			if (currentTag.equals("goodsid")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentFile.setContent(content);
			}
			if (currentTag.equals("filename")) {
				buffer.append(ch, start, length);
				content = buffer.toString();
				currentFile.setFooter(content); 
			}
			if (currentTag.equals("sort")) { 
				currentFile.setRemark(content);
			}
		}
	}

	/**
	 * Clears only the tag; the buffer and the current records stay until the next start tag.
	 */
	public void endElement(String uri, String localName, String name) {
		currentTag = null; // 用于characters标识
	}

	/**
	 * Creates a fresh header and goods group for each document, with both lists set before any
	 * record is added to them.
	 */
	public void startDocument() {
		header = new PaymentNotice();
		goodsList = new ItemGroup();

		goodsList.setItems(new ArrayList());
		goodsList.setHistory(new ArrayList());
		minFiles.clear();
		goodsFiles.clear();
	}

	@SuppressWarnings("unchecked")
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {

		if (localName.equals("head")) {
			section = "header";
		}

		// Runs for every element, section elements included, so no text carries from one element
		// into the next.
		buffer = new StringBuffer();

		if (localName.equals("dt_GoodsTypeInfo")) {
			section = "dt_GoodsTypeInfo";
		}

		if (localName.equals("dt_GoodsInfo")) {
			section = "dt_GoodsInfo";
		}

		if (localName.equals("dt_GoodsFile")) {
			section = "dt_GoodsFile";
		}

		if (localName.equals("dt_GoodsMinFile")) {
			section = "dt_GoodsMinFile";
		}

		// Records are created and appended when their key tag starts, so the fields that follow
		// fill the object already in the list.
		if (section.equals("dt_GoodsTypeInfo")
				&& localName.equals("goodstypeid")) {
			currentType = new Notice();
			goodsList.getItems().add(currentType);
		}

		if (section.equals("dt_GoodsInfo")
				&& localName.equals("goodsid")) {
			currentGoods = new Order();
			goodsList.getHistory().add(currentGoods);
		}

		if (section.equals("dt_GoodsFile")
				&& localName.equals("fileid")) {

			currentFile = new Article();
			goodsFiles.add(currentFile);
		}

		if (section.equals("dt_GoodsMinFile")
				&& localName.equals("fileid")) {

			currentFile = new Article();
			minFiles.add(currentFile);
		}

		currentTag = localName;
	}
}
