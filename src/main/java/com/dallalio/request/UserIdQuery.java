/*
 * Wraps one user id in a lowercase userid element, escaping ampersands and angle brackets. An
 * unset id is written as the text null.
 */
package com.dallalio.request;

public class UserIdQuery {
	private String userId;

	public UserIdQuery() {

	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml() {
		String xml = "";

		xml += "<userid>" + escapeXml(this.userId) + "</userid>";

		return xml;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
