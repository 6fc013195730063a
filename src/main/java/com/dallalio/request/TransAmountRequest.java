/*
 * Holds a user id and an amount and turns them into two escaped elements, strUserId and
 * douTransAmt, with no root element. The amount stays a string, so its text is sent exactly as it
 * was set, and an unset amount becomes the text null.
 */
package com.dallalio.request;

public class TransAmountRequest
{
	private String userId;
	private String transAmount;
	
	public String getUserId()
	{
		return userId;
	}
	public void setUserId(String userId)
	{
		this.userId = userId;
	}
	
	public String getTransAmount() {
		return transAmount;
	}
	public void setTransAmount(String transAmount) {
		this.transAmount = transAmount;
	}
	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	public String toXml()
	{
		String sOrderInfo="";
		sOrderInfo=sOrderInfo+"<"+"strUserId"+">"+escapeXml(getUserId())+"</"+"strUserId"+">";
		sOrderInfo=sOrderInfo+"<"+"douTransAmt"+">"+escapeXml(getTransAmount())+"</"+"douTransAmt"+">";
		return sOrderInfo;
	}
}
