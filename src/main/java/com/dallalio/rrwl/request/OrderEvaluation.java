/*
 * Carries three ratings for one order and writes them, with the order number, as four sibling XML
 * elements.
 */
package com.dallalio.rrwl.request;

public class OrderEvaluation {
	private String orderNum;
	private String quality;
	private String attitude;
	private String speed;

	public String toXml(){
		String xml = "";
		xml += "<strOrderNum>" + orderNum + "</strOrderNum>";
		// Ratings are stored as strings and inserted verbatim, so the int-prefixed tags hold
		// whatever text the caller set.
		xml += "<intQuality>" + quality + "</intQuality>";
		xml += "<intAttitude>" + attitude + "</intAttitude>";
		xml += "<intSpeed>" + speed + "</intSpeed>";
		return xml;
	}
	
	public void setOrderNum(String orderNum){
		this.orderNum = orderNum;
	}
	
	public void setQuality(String quality){
		this.quality = quality;
	}
	
	public void setAttitude(String attitude){
		this.attitude = attitude;
	}
	
	public void setSpeed(String speed){
		this.speed = speed;
	}
}
