/*
 * Holds a user id, a business type code and a business number. It writes them as three sibling XML
 * elements with no enclosing root, so the caller must place the fragment inside a parent element.
 */
package com.dallalio.request;

public class BusiRequest {
	private String userId;
	private String busiTypeCode;// 业务类型代码
	private String busiNum;// 业务号码。

	public String toXml() {
		String xml = "";
		xml += "<UserID>" + escapeXml(userId) + "</UserID>";
		xml += "<BusiTypeCode>" + escapeXml(busiTypeCode) + "</BusiTypeCode>";
		xml += "<BusiNum>" + escapeXml(busiNum) + "</BusiNum>";
		return xml;
	}

	/**
	 * A null field is written as the literal text null, not as an empty element. Only &, < and >
	 * are replaced.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return "null";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// set接口
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setBusiTypeCode(String busiTypeCode) {
		this.busiTypeCode = busiTypeCode;
	}

	public void setBusiNum(String busiNum) {
		this.busiNum = busiNum;
	}

}
