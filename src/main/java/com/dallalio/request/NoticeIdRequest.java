/*
 * Writes a single noticeid element from the notice id, with null written as the text null.
 */
package com.dallalio.request;

public class NoticeIdRequest {
	private String noticeId;

	public String toXml() {
		String xml = "";
		xml += "<noticeid>" + escapeXml(noticeId) + "</noticeid>";
		return xml;
	}

	/**
	 * Replaces only &, < and >, and turns null into null text.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "null";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

}
