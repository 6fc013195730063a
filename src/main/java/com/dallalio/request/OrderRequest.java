/*
 * Writes an order's fee, state and time as the three children of an order element. Unset values
 * become null text.
 */
package com.dallalio.request;

public class OrderRequest {
	private String orderFee;
	private String orderState;
	private String orderTime;
	
	/**
	 * The children are always written in the order ORDERFEE, ORDERSTATE, ORDERTIME, inside a
	 * complete order element.
	 */
	public String toXml() {
		String xml = "<order>";
		xml += "<ORDERFEE>" + escapeXml(orderFee) + "</ORDERFEE>";
		xml += "<ORDERSTATE>" + escapeXml(orderState) + "</ORDERSTATE>";
		xml += "<ORDERTIME>" + escapeXml(orderTime) + "</ORDERTIME>";
		xml += "</order>";
		return xml;
	}

	/**
	 * Replaces only &, < and >. Example: a state of A>B is written as A&gt;B.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "null";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	public void setOrderFee(String orderFee) {
		this.orderFee = orderFee;
	}
	
	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}
	
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
}
