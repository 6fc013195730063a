/*
 * Builds the XML fields of a query for tasks near a given position, limited by a maximum distance.
 */
package com.dallalio.rrwl.request;

public class NearbyTaskQuery {
	private String userId;
	private String longitude;
	private String latitude;
	/**
	 * No setter exists for userType, appType, firstTypeId or secondTypeId, so toXml always writes
	 * these defaults, with the two type ids as empty elements.
	 */
	private String userType = "3";
	private String appType = "ANDROID";
	private String maxDistance;
	private String firstTypeId = "";
	private String secondTypeId = "";

	public String toXml(){
		String xml = "";
		xml += "<strUserId>" + userId + "</strUserId>";
		xml += "<strUserType>" + userType + "</strUserType>";
		xml += "<strAppType>" + appType + "</strAppType>";
		xml += "<strLongitude>" + longitude + "</strLongitude>";
		xml += "<strLatitude>" + latitude + "</strLatitude>";
		xml += "<strFirstTypeId>" + firstTypeId + "</strFirstTypeId>";
		xml += "<strSecondTypeId>" + secondTypeId + "</strSecondTypeId>";
		// The distance is written last regardless of field order. An unset longitude, latitude or
		// distance is written as the text null.
		xml += "<douMaxDistance>" + maxDistance + "</douMaxDistance>";
		
		return xml;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setMaxDistance(String maxDistance) {
		this.maxDistance = maxDistance;
	}
}
