/*
 * Pairs an order number with a record id and writes both as sibling XML elements, order number
 * first.
 */
package com.dallalio.rrwl.request;

public class OrderRecord {
	private String orderNum;
	private String recordId;

	public String toXml(){
		String xml = "";
		xml += "<strOrderNum>" + orderNum + "</strOrderNum>";
		xml += "<strRecordId>" + recordId + "</strRecordId>";
		
		return xml;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
}
