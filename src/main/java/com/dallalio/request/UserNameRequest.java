/*
 * Wraps one user name in a UserName element after escaping it. A name such as "A&B" becomes
 * A&amp;B, and an unset name prints as null.
 */
package com.dallalio.request;

public class UserNameRequest {
	private String userName;
	
	public UserNameRequest(){
		
	}
	
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml(){
		String xml = "";
		
		xml += "<UserName>" + escapeXml(this.userName) + "</UserName>";
		
		return xml;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
