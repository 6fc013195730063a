/*
 * Holds the values of a travel trade and serializes them as six escaped sibling elements, from
 * TradeID through TraveType, in declaration order. The tag TraveType is spelled exactly as written
 * here, and changing that spelling changes the element name in the output. Unset fields print as
 * the text null, for example <Carrier>null</Carrier>.
 */
package com.dallalio.request;

public class TravelTradeRequest {
	private String tradeId;
	private String fromCity;
	private String toCity;
	private String takeoffTime;
	private String carrier;
	private String traveType;
	
	public TravelTradeRequest(){
		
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
		xml += "<FromCity>" + escapeXml(this.fromCity) + "</FromCity>";
		xml += "<ToCity>" + escapeXml(this.toCity) + "</ToCity>";
		// takeoffTime is written as given; no date parsing or format check happens here.
		xml += "<TakeoffTime>" + escapeXml(this.takeoffTime) + "</TakeoffTime>";
		xml += "<Carrier>" + escapeXml(this.carrier) + "</Carrier>";
		xml += "<TraveType>" + escapeXml(this.traveType) + "</TraveType>";
		
		return xml;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public void setFromCity(String fromCity) {
		this.fromCity = fromCity;
	}

	public void setToCity(String toCity) {
		this.toCity = toCity;
	}

	public void setTakeoffTime(String takeoffTime) {
		this.takeoffTime = takeoffTime;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setTraveType(String traveType) {
		this.traveType = traveType;
	}

}
