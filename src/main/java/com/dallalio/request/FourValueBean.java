/*
 * Holds four unnamed string slots with plain getters and setters and no serialization of its own.
 * The setter parameter names do not match the fields they fill, but each setter assigns only its
 * own slot.
 */
package com.dallalio.request;

public class FourValueBean {
	
	private String firstValue;
	private String secondValue;
	private String thirdValue;
	private String fourthValue;
	
	public String getFirstValue() {
		return firstValue;
	}
	
	public void setFirstValue(String name) {
		this.firstValue = name;
	}
	
	public String getSecondValue() {
		return secondValue;
	}
	
	public void setSecondValue(String areaCode) {
		this.secondValue = areaCode;
	}
	
	public String getThirdValue() {
		return thirdValue;
	}
	
	public void setThirdValue(String mobile) {
		this.thirdValue = mobile;
	}
	
	public String getFourthValue() {
		return fourthValue;
	}
	
	public void setFourthValue(String yeepayFee) {
		this.fourthValue = yeepayFee;
	}
	
}
