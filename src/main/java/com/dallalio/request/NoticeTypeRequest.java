/*
 * Writes a notice type and a user area code as two sibling elements with no enclosing root.
 */
package com.dallalio.request;

public class NoticeTypeRequest {
	private String noticeType;
	private String userAreaCode;

	public String toXml() {
		String xml = "";
		xml += "<NoticeType>" + escapeXml(noticeType) + "</NoticeType>";
		xml += "<UserAreaCode>" + escapeXml(userAreaCode) + "</UserAreaCode>";
		return xml;
	}

	/**
	 * Example: an area code of A&B becomes A&amp;B. An unset field is written as the text null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "null";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// set接口
	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

	public void setUserAreaCode(String userAreaCode) {
		this.userAreaCode = userAreaCode;
	}
}
