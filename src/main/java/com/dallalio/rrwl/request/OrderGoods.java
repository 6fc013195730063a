/*
 * Describes one order's goods price and goods id as XML: an order element followed by a sibling
 * goods element.
 */
package com.dallalio.rrwl.request;

public class OrderGoods {
	private String orderNum;
	private String goodsPrice;
	private String goodsId;

	private String goodsToXml(){
		String xml = "<goods>";
		xml += "<strGoodsId>" + goodsId + "</strGoodsId>";
		xml += "</goods>";
		
		return xml;
	}
	
	public String toXml(){
		String xml = "<order>";
		xml += "<strOrderNum>" + orderNum + "</strOrderNum>";
		xml += "<douGoodsPrice>" + goodsPrice + "</douGoodsPrice>";
		xml += "</order>";
		
		// Appended after the closing order tag, so goods is a sibling of order, not nested inside
		// it.
		xml += goodsToXml();
		
		return xml;
	}
	
	public void setOrderNum(String orderNum){
		this.orderNum = orderNum;
	}
	
	public void setGoodsPrice(String goodsPrice){
		this.goodsPrice = goodsPrice;
	}
	
	public void setGoodsId(String goodsId){
		this.goodsId = goodsId;
	}
}
