/*
 * Serializable holder for a product's code, name, city, channel, carrier, province and balance
 * limit as strings. Product code, name, province, city and carrier can be read back, but channel
 * and balanceLimit are set and not read by this class.
 */
package com.dallalio.bill;

import java.io.Serializable;

public class ReceiptRecord implements Serializable{

	private String productCode;
	private String productName;
	private String cityName;
	private String channel;
	private String carrier;
	private String province;
	private String balanceLimit;
	
	public String getProductCode() {
		return productCode;
	}

	public String getProductName() {
		return productName;
	}

	public String getProvince() {
		return province;
	}

	public String getCityName() {
		return cityName;
	}

	/**
	 * Stores the argument as province, whatever the parameter name says.
	 */
	public void setProvince(String priceName) {
		this.province = priceName;
	}
	

	public void setBalanceLimit(String limitName) {
		this.balanceLimit = limitName;
	}

	public void setCarrier(String eventName) {
		this.carrier = eventName;
	}

	public void setChannel(String gangName) {
		this.channel = gangName;
	}

	public void setProductCode(String id) {
		this.productCode = id;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}


	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCarrier() {
		return carrier;
	}
}
