/*
 * Collects a channel code and name plus a trade type and remark through setters only, and this
 * class offers no getter to read them back.
 */
package com.dallalio.bill;

public class OrderParams {
	private String channelCode;
	private String channelName;
	private String tradeType;
	private String tradeRemark;
	
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}
	public void setTradeRemark(String tradeRemark){
		this.tradeRemark = tradeRemark;
	}
	
	
}
