/*
 * Wraps a single phone number in one escaped Phone element with no root. The field has package
 * access and can also be set through setPhone.
 */
package com.dallalio.request;

public class PhoneInfo
{
	String phone;//手机号
	
	private static String escapeXml(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml()
	{
		String sOrderInfo="";
		sOrderInfo=sOrderInfo+"<"+"Phone"+">"+escapeXml(phone)+"</"+"Phone"+">";
		return sOrderInfo;
	}
	public void setPhone(String phone)
	{
		this.phone=phone;
	}
}
