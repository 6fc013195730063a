/*
 * Assembles the XML body of a shop order: one shop element with prices, time limit, the publishing
 * and receiving parties, and the buyer's and seller's user ids and coordinates, followed by a
 * sibling details element listing the goods. toXml writes the fixed fields first and then calls
 * buildDetailsXml. That method reads the goodsItems list or, when the list is null or empty, the
 * single goodsItem. Free-text name, address, phone and remark fields are escaped; ids, prices and
 * coordinates are inserted as set.
 */
package com.dallalio.rrwl.request;

import com.dallalio.rrwl.model.Shop;

import java.util.ArrayList;

public class ShopOrder {
	private String goodsPrice;
	private String dateTimeLimit;
	private String needNote;
	private String remark;
	private String publishAddress;
	private String publishPhone;
	private String publishName;
	private String receiveAddress;
	private String receivePhone;
	private String receiveName;
	private String buyerUserId;
	private String buyerLatitude;
	private String buyerLongitude;
	private String sellerUserId;
	private String sellerLatitude;
	private String sellerLongitude;
	/**
	 * Used only when goodsItems is null or empty. In that case it must be set, since its getters
	 * are called unconditionally.
	 */
	private Shop goodsItem;
	/**
	 * Raw list whose elements are cast to Shop when the details are built, so any other element
	 * type fails with ClassCastException.
	 */
	private ArrayList goodsItems;

	private static String escapeXml(String value){
		if(value == null){
			return null;
		}
		// Ampersand goes first so later entities are not re-escaped, e.g. Tom & "Jo" becomes Tom
		// &amp; &quot;Jo&quot;. A null value returns null, which concatenation writes as the text
		// null.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	private String buildDetailsXml(){
		String xml = "";
		xml += "<details>";
		
		// A non-empty list takes precedence over goodsItem: with three elements, three detail
		// entries are written and goodsItem is ignored.
		if(goodsItems != null && goodsItems.size() > 0){
			for(int i=0; i<goodsItems.size(); i++){
				xml += "<detail>";
				// Each Shop's getName, getEmail and getPhone values fill the goods id, price and
				// quantity tags, unescaped.
				xml += "<strGoodsId>" + ((Shop)goodsItems.get(i)).getName() + "</strGoodsId>";
				xml += "<douGoodsPrice>" + ((Shop)goodsItems.get(i)).getEmail() + "</douGoodsPrice>";
				xml += "<intQuantity>" + ((Shop)goodsItems.get(i)).getPhone() + "</intQuantity>";
				xml += "</detail>";
			}			
		} else {
			// no list set: describe the single goods item instead
			xml += "<detail>";
			xml += "<strGoodsId>" + goodsItem.getName() + "</strGoodsId>";
			xml += "<douGoodsPrice>" + goodsItem.getEmail() + "</douGoodsPrice>";
			xml += "<intQuantity>" + goodsItem.getPhone() + "</intQuantity>";
			xml += "</detail>";			
		}

		xml += "</details>";
		
		return xml;
	}
	
	public String toXml(){
		String xml = "";
		xml += "<shop>";
		xml += "<douGoodsPrice>" + goodsPrice + "</douGoodsPrice>";
		xml += "<dateTimeLimit>" + dateTimeLimit + "</dateTimeLimit>";
		xml += "<strIsNeedNote>" + needNote + "</strIsNeedNote>";
		xml += "<strRemark>" + escapeXml(remark) + "</strRemark>";
		xml += "<strPublishAddress>" + escapeXml(publishAddress) + "</strPublishAddress>";
		xml += "<strPublishName>" + escapeXml(publishName) + "</strPublishName>";
		xml += "<strPublishPhone>" + escapeXml(publishPhone) + "</strPublishPhone>";
		xml += "<strReceiveAddress>" + escapeXml(receiveAddress) + "</strReceiveAddress>";
		xml += "<strReceiveName>" + escapeXml(receiveName) + "</strReceiveName>";
		xml += "<strReceivePhone>" + escapeXml(receivePhone) + "</strReceivePhone>";
		xml += "<strBuyerUserId>" + buyerUserId + "</strBuyerUserId>";
		xml += "<strBuyerLongitude>" + buyerLongitude + "</strBuyerLongitude>";
		xml += "<strBuyerLatitude>" + buyerLatitude + "</strBuyerLatitude>";
		xml += "<strSellerUserId>" + sellerUserId + "</strSellerUserId>";
		xml += "<strSellerLongitude>" + sellerLongitude + "</strSellerLongitude>";
		xml += "<strSellerLatitude>" + sellerLatitude + "</strSellerLatitude>";
		xml += "</shop>";
		
		// Details are appended after the closing shop tag, making them a sibling element rather
		// than a child.
		xml += buildDetailsXml();
		
		return xml;
	}
	
	public void setGoodsItem(Shop goodsItem){
		this.goodsItem = goodsItem;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}
	
	public void setGoodsItems(ArrayList goodsItems){
		this.goodsItems = goodsItems;
	}

	public void setDateTimeLimit(String dateTimeLimit) {
		this.dateTimeLimit = dateTimeLimit;
	}

	public void setNeedNote(String needNote) {
		this.needNote = needNote;
	}
	
	public void setRemark(String remark){
		this.remark = remark;
	}

	public void setPublishAddress(String publishAddress) {
		this.publishAddress = publishAddress;
	}

	public void setPublishPhone(String publishPhone) {
		this.publishPhone = publishPhone;
	}

	public void setPublishName(String publishName) {
		this.publishName = publishName;
	}

	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress = receiveAddress;
	}

	public void setReceivePhone(String receivePhone){
		this.receivePhone = receivePhone;
	}
	
	public void setReceiveName(String receiveName){
		this.receiveName = receiveName;
	}

	public void setBuyerUserId(String buyerUserId) {
		this.buyerUserId = buyerUserId;
	}

	public void setBuyerLatitude(String buyerLatitude) {
		this.buyerLatitude = buyerLatitude;
	}

	public void setBuyerLongitude(String buyerLongitude){
		this.buyerLongitude = buyerLongitude;
	}

	public void setSellerUserId(String sellerUserId){
		this.sellerUserId = sellerUserId;
	}

	public void setSellerLatitude(String sellerLatitude) {
		this.sellerLatitude = sellerLatitude;
	}
	
	public void setSellerLongitude(String sellerLongitude){
		this.sellerLongitude = sellerLongitude;
	}
}
