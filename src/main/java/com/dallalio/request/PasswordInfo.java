/*
 * Carries a user id and two password strings and turns them into three escaped XML elements,
 * Userid, OnePwd and TwoPwd, with no root element. Nothing here compares the two passwords, and a
 * password that was never set is written as the text null.
 */
package com.dallalio.request;

public class PasswordInfo
{
	private String userId;  //用户的Userid
	private String onePwd;
	private String twoPwd;
	
	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml()
	{
		String sOrderInfo="";
		sOrderInfo=sOrderInfo+"<"+"Userid"+">"+escapeXml(userId)+"</"+"Userid"+">";
		sOrderInfo=sOrderInfo+"<"+"OnePwd"+">"+escapeXml(onePwd)+"</"+"OnePwd"+">";
		sOrderInfo=sOrderInfo+"<"+"TwoPwd"+">"+escapeXml(twoPwd)+"</"+"TwoPwd"+">";
		return sOrderInfo;
	}
	public void setUserId(String userId)
	{
		this.userId=userId;
	}
	public void setOnePwd(String onePwd)
	{
		this.onePwd = onePwd;
	}
	public void setTwoPwd(String twoPwd)
	{
		this.twoPwd = twoPwd;
	}
}
