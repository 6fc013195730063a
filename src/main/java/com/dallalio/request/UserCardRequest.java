/*
 * Writes a user id and a user card value as two sibling elements with no enclosing root.
 */
package com.dallalio.request;

public class UserCardRequest {
	/**
	 * Package-private, so classes in this package can assign it directly without going through the
	 * setter.
	 */
	String userId;
	String userCard;

	public String toXml() {
		String xml = "";
		xml += "<UserID>" + escapeXml(userId) + "</UserID>";
		xml += "<UserCard>" + escapeXml(userCard) + "</UserCard>";
		return xml;
	}

	/**
	 * Null becomes null text, and &, < and > are escaped.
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

	public void setUserCard(String userCard) {
		this.userCard = userCard;
	}
}
