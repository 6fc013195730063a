/*
 * Holds one user id with a getter and a setter and serializes it as a UserID element. It reads the
 * id through getUserId, so a subclass that overrides the getter changes the output.
 */
package com.dallalio.request;

public class UserRef {
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml() {
		String xml = "";
		xml += "<UserID>" + escapeXml(this.getUserId()) + "</UserID>";
		return xml;
	}
}
