/*
 * Carries a trade id and a game class and serializes them, escaped, as TradeID then GameClass
 * elements. An unset value is written as the text null.
 */
package com.dallalio.request;

public class GameClassRequest {
	private String tradeId;
	private String gameClass;
	
	public GameClassRequest(){
		
	}
	
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml(){
		String xml = "";
		
		xml += "<TradeID>" + escapeXml(this.tradeId) + "</TradeID>";
		xml += "<GameClass>" + escapeXml(this.gameClass) + "</GameClass>";
		
		return xml;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public void setGameClass(String gameClass) {
		this.gameClass = gameClass;
	}
	
}
