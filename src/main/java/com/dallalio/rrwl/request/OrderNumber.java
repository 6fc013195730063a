/*
 * Wraps a single order number in one strOrderNum XML element for a request body.
 */
package com.dallalio.rrwl.request;

public class OrderNumber {
	private String orderNum;

	public String toXml(){
		String xml = "";
		xml += "<strOrderNum>" + orderNum + "</strOrderNum>";
		
		return xml;
	}
	
	public void setOrderNum(String orderNum){
		this.orderNum = orderNum;
	}
}
