/*
 * Wraps one info id in an upper-case INFOID element, escaping ampersands and angle brackets. An
 * unset id is written as the text null.
 */
package com.dallalio.request;

public class InfoIdRequest {
	private String infoId;
	
	public InfoIdRequest(){
		
	}
	
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml() {
		String xml = "";

		xml += "<INFOID>" + escapeXml(this.infoId) + "</INFOID>";

		return xml;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}	
}
