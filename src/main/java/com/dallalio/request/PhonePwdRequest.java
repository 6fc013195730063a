/*
 * Serializes a phone number and a phone password as a lowercase phone element followed by
 * PhonePwd. The password is escaped like any other text and is otherwise written as given.
 */
package com.dallalio.request;

public class PhonePwdRequest {
	private String phone;
	private String phonePwd;
	
	public PhonePwdRequest(){
		
	}
	
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml(){
		String xml = "";
		
		xml += "<phone>" + escapeXml(this.phone) + "</phone>";
		xml += "<PhonePwd>" + escapeXml(this.phonePwd) + "</PhonePwd>";
		
		return xml;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhonePwd(String phonePwd) {
		this.phonePwd = phonePwd;
	}

}
