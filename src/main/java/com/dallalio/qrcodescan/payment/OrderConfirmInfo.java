/*
 * Holds the fields of one payment confirmation and renders them as a flat run of XML elements in a
 * fixed order (IsStore, OrderNum, OrderStatus, TimeStamp, UserId), for the body of a
 * confirm-payment message; setters fill it and toXml only reads it.
 */
package com.dallalio.qrcodescan.payment;

public class OrderConfirmInfo {
	private boolean isStore;
	private String orderNum;
	private String orderStatus;
	private String timeStamp;
	private String userId;

	/**
	 * Values are joined by plain string concatenation, so an unset String field appears as the
	 * text null and isStore as true or false.
	 */
	public String toXml(){
		String xml = "";
		xml = xml + "<IsStore>" +isStore+ "</IsStore>";
		xml = xml + "<OrderNum>" +orderNum+ "</OrderNum>";
		xml = xml + "<OrderStatus>" +orderStatus+ "</OrderStatus>";
		xml = xml + "<TimeStamp>" +timeStamp+ "</TimeStamp>";
		xml = xml + "<UserId>" +userId+ "</UserId>";
		return xml;
	}

	public void setOrderNum(String orderNum){
		this.orderNum = orderNum;
	}
	
	public void setIsStore(boolean isStore){
		this.isStore = isStore;
	}
	
	public void setOrderStatus(String orderStatus){
		this.orderStatus = orderStatus;
	}
	
	public void setTimeStamp(String timeStamp){
		this.timeStamp = timeStamp;
	}
	
	public void setUserId(String userId){
		this.userId = userId;
	}

	
}
