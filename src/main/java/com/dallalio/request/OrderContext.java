package com.dallalio.request;

import java.util.ArrayList;

/**
 * Order state container with no XML form. The bill-related objects and items are public fields
 * with no accessors, so any caller may replace them directly.
 */
public class OrderContext {

	private String sessionToken;// 用户令牌
	/**
	 * A boolean defaults to false, so the context starts disabled until setEnabled(true) is
	 * called.
	 */
	private boolean enabled;// 开关
	private String orderNumber;// 订单号
	private String appKey;
	private String callbackUrl;// 回调地址
	private String signature;// 签名串
	private String notifyTime;// 通知时间
	private String version;// 版本号
	private String remark;// 备注消息
	private String channel;// 渠道号
	private String extraData;// 附加数据
	/**
	 * sessionToken, appKey, notifyTime and clientIp can be set but have no getter here.
	 */
	private String clientIp;// 客户端IP地址
	private String reserved;// 保留字段

	public com.dallalio.bill.ChargeDetail primaryProduct;
	public com.dallalio.bill.MeterInfo primaryAccount;
	public com.dallalio.bill.ChargeDetail secondaryProduct;
	public com.dallalio.bill.MeterInfo secondaryAccount;
	public com.dallalio.bill.FeeCalculator primaryPayment;
	public com.dallalio.bill.FeeCalculator secondaryPayment;
	/**
	 * Raw ArrayList: element types are not checked at compile time, and readers must cast each
	 * item themselves.
	 */
	public ArrayList items;

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getSignature() {
		return signature;
	}

	public void setNotifyTime(String notifyTime) {
		this.notifyTime = notifyTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public String getExtraData() {
		return extraData;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getVersion() {
		return version;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getChannel() {
		return channel;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReserved() {
		return reserved;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}
}
