/*
 * Serializable record for a full bill reply with 29 string fields. Many getters are aliases:
 * several names read the same field, and some getters and setters touch fields other than their
 * names suggest, so the field a setter writes is the guide to what a getter returns. For example,
 * setBalance and setQueueNo both write queueNo, which getQueryTime and getBalance read.
 */
package com.dallalio.bill;

import java.io.Serializable;

public class FullBillRecord implements Serializable{

	private String accountNo;
	private String balanceDue;
	/**
	 * orderNo, bankCode, regionCode, bankName, nickname, alias, weightValue, itemId, jobCode,
	 * memberLevel and lastPayTime have setters only, so nothing in this class reads them back.
	 */
	private String orderNo;
	private String bankCode;
	private String regionCode;
	private String phoneNo;
	private String queueNo;
	private String validDate;
	private String bankName;
	private String tradeNo;
	private String sequenceNo;
	private String nickname;
	private String planName;
	private String alias;
	private String balanceAmount;
	private String customerId;
	private String debtAmount;
	private String goodsName;
	private String feeAmount;
	private String unitPrice;
	private String weightValue;
	private String itemId;
	private String ruleCode;
	private String jobCode;
	private String memberLevel;
	private String lastPayTime;
	private String hostName;
	private String extraInfo;
	private String zoneCode;
	
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public void setBankCode(String bankCode){
		this.bankCode = bankCode;
	}
	public void setBankName(String bankName){
		this.bankName = bankName;
	}
	public String getAccountNo() {
		return accountNo;
	}
	public void setAccountNo(String billID) {
		this.accountNo = billID;
	}
	public String getBalanceAmount() {
		return balanceAmount;
	}
	public void setBalanceAmount(String billAmnt) {
		this.balanceAmount = billAmnt;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String cutsId) {
		this.customerId = cutsId;
	}
	
	public String getPlanName() {
		return planName;
	}
	
	public void setDebtAmount(String debtAmount) {
		this.debtAmount = debtAmount;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}
	public String getRuleCode() {
		return ruleCode;
	}
	public void setGoodsName(String feeName) {
		this.goodsName = feeName;
	}
	/**
	 * Reads queueNo, the field written by setQueueNo and setBalance.
	 */
	public String getQueryTime() {
		return queueNo;
	}
	public void setHostName(String queryTime) {
		this.hostName = queryTime;
	}
	
	public String getSequenceNo() {
		return sequenceNo;
	}
	public void setItemId(String payTimes) {
		this.itemId = payTimes;
	}
	
	public String getTradeNo() {
		return tradeNo;
	}

	public void setJobCode(String billRemark) {
		this.jobCode = billRemark;
	}
	

	public String getUnitPrice() {
		return unitPrice;
	}
	public void setRuleCode(String ruleNo) {
		this.ruleCode = ruleNo;
	}

	public String getValidDate() {
		return validDate;
	}
	public void setLastPayTime(String lastPayTime) {
		this.lastPayTime = lastPayTime;
	}
	public String getExtraInfo(){
		return extraInfo;
	}
	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}
	/**
	 * Returns planName, the same value as getPlanName.
	 */
	public String getPlanNameDisplay() {
		return planName;
	}
	public void setNickname(String specName) {
		this.nickname = specName;
	}
	/**
	 * A null balanceDue reads as "0". setCashTicket writes the same field as setBalanceDue.
	 */
	public String getBalanceDue() {
		return balanceDue == null ? "0" : balanceDue;
	}
	public void setOrderNo(String detailListID) {
		this.orderNo = detailListID;
	}
	public String getZoneCode() {
		return zoneCode;
	}
	public void setPhoneNo(String paySerial) {
		this.phoneNo = paySerial;
	}
	public void setQueueNo(String paySubstr) {
		this.queueNo = paySubstr;
	}
	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}
	public void setWeightValue(String weightValue) {
		this.weightValue = weightValue;
	}
	public void setExtraInfo(String extraInfo){
		this.extraInfo = extraInfo;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public void setBalanceDue(String delayAmnt) {
		this.balanceDue = delayAmnt;
	}
	public void setZoneCode(String custName) {
		this.zoneCode = custName;
	}
	/**
	 * getUserId, getId and getAccountId all return accountNo, set by setAccountNo.
	 */
	public String getUserId() {
		return accountNo;
	}
	public String getId() {
		return accountNo;
	}
	public String getAccountId() {
		return accountNo;
	}
	/**
	 * These three getters all return customerId, set by setCustomerId.
	 */
	public String getAppUserId() {
		return customerId;
	}
	public String getSessionId() {
		return customerId;
	}
	public String getToken() {
		return customerId;
	}
	/**
	 * getLoginName and getUserName both return balanceAmount, set by setBalanceAmount.
	 */
	public String getLoginName() {
		return balanceAmount;
	}
	public String getUserName() {
		return balanceAmount;
	}
	/**
	 * Returns debtAmount, written by setDebtAmount.
	 */
	public String getStaffId() {
		return debtAmount;
	}
	/**
	 * getAreaCode, getCityCode and getNumberArea all return feeAmount, set by setFeeAmount.
	 */
	public String getAreaCode() {
		return feeAmount;
	}
	public String getCityCode() {
		return feeAmount;
	}
	public String getNumberArea() {
		return feeAmount;
	}
	/**
	 * Returns goodsName, written by setGoodsName.
	 */
	public String getPayPassword() {
		return goodsName;
	}
	/**
	 * Returns hostName, written by setHostName.
	 */
	public String getName() {
		return hostName;
	}
	/**
	 * Returns phoneNo, written by setPhoneNo.
	 */
	public String getDeviceId() {
		return phoneNo;
	}
	public String getBalance() {
		return queueNo;
	}
	/**
	 * Writes queueNo, so it replaces what setQueueNo stored and also changes what getQueryTime
	 * returns.
	 */
	public void setBalance(String balance) {
		this.queueNo = balance;
	}
	/**
	 * Writes balanceDue, the field shared with setBalanceDue and read by getBalanceDue.
	 */
	public void setCashTicket(String cashTicket) {
		this.balanceDue = cashTicket;
	}
	/**
	 * Returns ruleCode, the same value as getRuleCode.
	 */
	public String getUserType() {
		return ruleCode;
	}
	/**
	 * Returns validDate, the same value as getValidDate.
	 */
	public String getAddress() {
		return validDate;
	}
	/**
	 * getPhone, getPhoneNumber and getLinkTel all return extraInfo, the same value as
	 * getExtraInfo.
	 */
	public String getPhone() {
		return extraInfo;
	}
	public String getPhoneNumber() {
		return extraInfo;
	}
	public String getLinkTel() {
		return extraInfo;
	}
	/**
	 * Returns zoneCode, the same value as getZoneCode, which setZoneCode writes.
	 */
	public String getAvatar() {
		return zoneCode;
	}
	
}
