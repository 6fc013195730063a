/*
 * Renders a time range and a user id as lowercase starttime, endtime and userid elements, in that
 * order. The start and end are plain text: nothing checks their format or that the start comes
 * before the end. An unset value prints as the text null.
 */
package com.dallalio.request;

public class TimeRangeRequest {
	private String startTime;
	private String endTime;
	private String userId;
	
	public TimeRangeRequest(){
		
	}
	
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String toXml() {
		String xml = "";

		xml += "<starttime>" + escapeXml(this.startTime) + "</starttime>";
		xml += "<endtime>" + escapeXml(this.endTime) + "</endtime>";
		xml += "<userid>" + escapeXml(this.userId) + "</userid>";

		return xml;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
