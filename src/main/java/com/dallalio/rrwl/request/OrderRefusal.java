/*
 * Writes an order number and a refusal reason as XML elements, escaping only the free-text reason.
 */
package com.dallalio.rrwl.request;

public class OrderRefusal {
	private String orderNum;
	private String refusedReason;

	private static String escapeXml(String value){
		if(value == null){
			return null;
		}
		// Ampersand is replaced first so that entities made by later replacements stay intact: a<b
		// becomes a&lt;b, not a&amp;lt;b. Null stays null.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	public String toXml(){
		String xml = "";
		xml += "<strOrderNum>" + orderNum + "</strOrderNum>";
		xml += "<strRefusedReason>" + escapeXml(refusedReason) + "</strRefusedReason>";
		
		return xml;
	}
	
	public void setOrderNum(String orderNum){
		this.orderNum = orderNum;
	}
	
	public void setRefusedReason(String refusedReason){
		this.refusedReason = refusedReason;
	}
}
