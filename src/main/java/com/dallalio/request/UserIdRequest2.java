/*
 * Serializes a single user id under the strUserId tag. For the id "u<1" the output is
 * <strUserId>u&lt;1</strUserId>, and an unset id prints as null.
 */
package com.dallalio.request;

public class UserIdRequest2 {
	private String userId;

	public UserIdRequest2() {

	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml() {
		String xml = "";

		xml += "<strUserId>" + escapeXml(this.userId) + "</strUserId>";

		return xml;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
