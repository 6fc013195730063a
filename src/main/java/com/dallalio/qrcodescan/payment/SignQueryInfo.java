/*
 * Holds the order number, valid code, user id and sign type of a sign query and renders them
 * through toXml as four str-prefixed XML elements in fixed order, used as the body by
 * PaymentXmlBuilder.buildSignQuery; unset fields render as the text null.
 */
package com.dallalio.qrcodescan.payment;

public class SignQueryInfo {
	private String orderNum;
	private String validCode;
	private String userId;
	private String signType;

	public String toXml(){
		String xml = "";
		xml = xml + "<strOrderNum>" +orderNum+ "</strOrderNum>";
		xml = xml + "<strValidCode>" +validCode+ "</strValidCode>";
		xml = xml + "<strUserId>" +userId+ "</strUserId>";
		xml = xml + "<strSignType>" +signType+ "</strSignType>";
		return xml;
	}

	public void setOrderNum(String orderNum){
		this.orderNum = orderNum;
	}
	
	public void setValidCode(String validCode){
		this.validCode = validCode;
	}
	
	public void setUserId(String userId){
		this.userId = userId;
	}
	
	public void setSignType(String signType){
		this.signType = signType;
	}

	
}
