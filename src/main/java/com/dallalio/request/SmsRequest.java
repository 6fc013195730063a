/*
 * Holds an SMS send request and turns five fields into escaped XML elements with str-prefixed
 * names and no root element. Before escaping, the sender name, the message text and the recipient
 * name have every ampersand replaced by a slash.
 */
package com.dallalio.request;

public class SmsRequest
{
	private String toNumber;
	private String fromName;
	private String msgContent;
	private String userId;
	private String toName;
	
	/**
	 * Replaces each & with /, so "Tom & Jerry" becomes "Tom / Jerry". Null is returned unchanged
	 * so that escapeXml receives it as null.
	 */
	private String escapeAmpersand(String s){
		if(s == null)
			return s;
		
		return s.replace("&", "/");
	}
	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	public String toXml()
	{
		// Each of the five elements is written even when its field was never set, and it then
		// holds the text null.
		String sOrderInfo="";
		sOrderInfo=sOrderInfo+"<"+"strToNumber"+">"+ escapeXml(toNumber)+"</"+"strToNumber"+">";
		// The substitution runs before escapeXml, so these fields never contain "&amp;". toNumber
		// and userId skip the substitution and keep their ampersands as entities.
		sOrderInfo=sOrderInfo+"<"+"strFromName"+">"+ escapeXml(escapeAmpersand(fromName)) +"</"+"strFromName"+">";
		sOrderInfo=sOrderInfo+"<"+"strMsgContent"+">"+escapeXml(escapeAmpersand(msgContent))+"</"+"strMsgContent"+">";
		sOrderInfo=sOrderInfo+"<"+"strUserId"+">"+escapeXml(userId)+"</"+"strUserId"+">";
		sOrderInfo=sOrderInfo+"<"+"strToName"+">"+escapeXml(escapeAmpersand(toName))+"</"+"strToName"+">";
		return sOrderInfo;
	}
	public void setToNumber(String toNumber) {
		this.toNumber = toNumber;
	}
	public void setFromName(String fromName) {
		this.fromName = fromName;
	}
	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setToName(String toName) {
		this.toName = toName;
	}
	
}
