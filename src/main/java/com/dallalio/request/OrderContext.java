/*
 * Holds mutable order and booking state in one object and has no serialization method of its own.
 * Some values are plain strings behind getters and setters. The leg and fare objects and the
 * passenger list are public fields that callers read and write directly. Several setters with
 * different names write the same field, so the last call wins whichever name was used.
 */
package com.dallalio.request;

import java.util.ArrayList;

/**
 * Order state container with no XML form: the flight booking in progress (legs, fares, fees,
 * passengers) kept as DallaLioApp.settings.
 */
public class OrderContext {

	private String sessionToken;// 用户令牌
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
	private String clientIp;// 客户端IP地址
	private String reserved;// 保留字段

	public com.dallalio.bill.ChargeDetail departFlight;
	public com.dallalio.bill.MeterInfo departFare;
	public com.dallalio.bill.ChargeDetail returnFlight;
	public com.dallalio.bill.MeterInfo returnFare;
	public com.dallalio.bill.FeeCalculator departFee;
	public com.dallalio.bill.FeeCalculator returnFee;
	/**
	 * Declared without an initializer, so it is null until some caller assigns a list; adding to
	 * it before then throws NullPointerException.
	 */
	public ArrayList<FourValueBean> passengers;

	/**
	 * Defaults to false, so isOneWay returns false until setOneWay(true) is called.
	 */
	private boolean oneWay;
	private String departCity;
	private String arriveCity;
	private String departDate;
	private String returnDepartCity;
	private String returnArriveCity;
	private String returnDate;
	/** "Flight" after a flight pick, "FlightCode" after a cabin pick. */
	private String departSearchType;
	private String departFlightNo;
	private String departCabinCode;
	private String returnSearchType;
	private String returnFlightNo;
	private String returnCabinCode;
	private String tradeNo;
	private String bookingKey;

	public boolean isOneWay() {
		return oneWay;
	}

	public void setOneWay(boolean oneWay) {
		this.oneWay = oneWay;
	}

	public void setDepartCity(String departCity) {
		this.departCity = departCity;
	}

	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	public String getDepartDate() {
		return departDate;
	}

	public void setDepartDate(String departDate) {
		this.departDate = departDate;
	}

	public void setReturnDepartCity(String returnDepartCity) {
		this.returnDepartCity = returnDepartCity;
	}

	public void setReturnArriveCity(String returnArriveCity) {
		this.returnArriveCity = returnArriveCity;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	/**
	 * Writes departSearchType, the same field as setDepartMode. The two setters are
	 * interchangeable, and whichever runs later decides what getDepartSearchType returns.
	 */
	public void setBusinessType(String type) {
		this.departSearchType = type;
	}

	public void setDepartMode(String mode) {
		this.departSearchType = mode;
	}

	public String getDepartSearchType() {
		return departSearchType;
	}

	/**
	 * Stores into departFlightNo, which getDepartFlightNo and getDepartFlight both return.
	 */
	public void setFlightNumber(String flightNo) {
		this.departFlightNo = flightNo;
	}

	public String getDepartFlightNo() {
		return departFlightNo;
	}

	/**
	 * Returns the departure flight number string, not the public departFlight field; the method
	 * and the field share a name but hold different things.
	 */
	public String getDepartFlight() {
		return departFlightNo;
	}

	/**
	 * Stores the departure cabin code that getDepartCabinCode reads back; setReturnSeat does the
	 * same for the return leg.
	 */
	public void setDepartSeat(String cabinCode) {
		this.departCabinCode = cabinCode;
	}

	public String getDepartCabinCode() {
		return departCabinCode;
	}

	public void setReturnMode(String mode) {
		this.returnSearchType = mode;
	}

	public String getReturnSearchType() {
		return returnSearchType;
	}

	/**
	 * Takes a flight number string and stores it in returnFlightNo, not in the public returnFlight
	 * field.
	 */
	public void setReturnFlight(String flightNo) {
		this.returnFlightNo = flightNo;
	}

	public String getReturnFlightNo() {
		return returnFlightNo;
	}

	public void setReturnSeat(String cabinCode) {
		this.returnCabinCode = cabinCode;
	}

	public String getReturnCabinCode() {
		return returnCabinCode;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public String getBookingKey() {
		return bookingKey;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	/**
	 * enabled starts false, so isEnabled reports false until this is called with true.
	 */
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
