/*
 * Turns a user id and an info id into two escaped XML elements, UserID and then infoid, with no
 * root element. The values come only through setters, and an unset id is written as the text null.
 */
package com.dallalio.request;

public class InfoRequest
{
	private String userId;
	private String infoId;

	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml()
	{
		String sOrderInfo="";
		sOrderInfo=sOrderInfo+"<"+"UserID"+">"+escapeXml(userId)+"</"+"UserID"+">"; 
		sOrderInfo=sOrderInfo+"<"+"infoid"+">"+escapeXml(infoId)+"</"+"infoid"+">"; 
		return sOrderInfo;
	}
	public void setUserId(String userId)
	{
		this.userId = userId;
	}
	public void setInfoId(String infoId)
	{
		this.infoId = infoId;
	}
}
