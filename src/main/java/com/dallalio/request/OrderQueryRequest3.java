/*
 * Renders an order query as three escaped sibling elements, OrderID, UserID and BusiFlowNo, in
 * that order, from values set through the matching setters. A field that was never set is written
 * as the text null inside its element.
 */
package com.dallalio.request;

public class OrderQueryRequest3 {
	private String orderId;
	private String userId;
	private String busiFlowNo;
	
	public OrderQueryRequest3(){
		
	}
	
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml(){
		String xml = "";
		
		xml += "<OrderID>" + escapeXml(this.orderId) + "</OrderID>";
		xml += "<UserID>" + escapeXml(this.userId) + "</UserID>";
		xml += "<BusiFlowNo>" + escapeXml(this.busiFlowNo) + "</BusiFlowNo>";
		
		return xml;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setBusiFlowNo(String busiFlowNo) {
		this.busiFlowNo = busiFlowNo;
	}

}
