/*
 * Writes the user id as a single UserID element with no root. A null id is written as null text.
 */
package com.dallalio.request;

public class UserIdRequest {
	private String userId;

	public String toXml() {
		String xml = "";
		xml += "<UserID>" + escapeXml(userId) + "</UserID>";
		return xml;
	}

	/**
	 * Only &, < and > are replaced. Quote characters pass through unchanged.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "null";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
