/*
 * Renders the user id as one strUserId element with no enclosing root element.
 */
package com.dallalio.rrwl.request;

public class UserIdParam {
	private String userId;
	
	public String toXml(){
		String xml = "";
		xml += "<strUserId>" + userId + "</strUserId>";
		
		return xml;
	}
	
	public void setUserId(String userId){
		this.userId = userId;
	}
}
