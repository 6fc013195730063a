/*
 * Holds one meter's identity, readings, usage, price, status, amounts due and three tier values,
 * all as strings with no parsing or checks. FeeCalculator reads only usageUnit from this class and
 * parses it as a double in place of the charge's service fee. That field must therefore hold
 * numeric text when a calculator is built with this meter. meterAddress, lastReading, usageAmount,
 * unitPrice, meterStatus, meterBrand, installDate, tierOne, tierThree, ratio and remark have
 * setters only.
 */
package com.dallalio.bill;

public class MeterInfo {
	private String meterNo;
	private String meterAddress;
	private String meterType;
	private String lastReading;
	private String currentReading;
	/**
	 * This is a separate field from usageUnit, and FeeCalculator does not read it.
	 */
	private String usageAmount;
	/**
	 * FeeCalculator reads this whenever a meter is supplied, and a null or non-numeric value makes
	 * Double.valueOf throw there.
	 */
	private String usageUnit;
	private String unitPrice;
	private String meterStatus;
	private String meterBrand;
	private String installDate;
	private String dueAmount;
	private String prevDue;
	private String tierOne;
	private String tierTwo;
	private String tierThree;
	private String ratio;
	private String remark;

	public String getMeterNo() {
		return meterNo;
	}

	public void setMeterNo(String meterNo) {
		this.meterNo = meterNo;
	}

	public String getMeterType() {
		return meterType;
	}

	public void setMeterAddress(String meterAddress) {
		this.meterAddress = meterAddress;
	}

	public String getCurrentReading() {
		return currentReading;
	}

	public void setMeterType(String meterType) {
		this.meterType = meterType;
	}

	public String getUsageUnit() {
		return usageUnit;
	}

	public void setLastReading(String lastReading) {
		this.lastReading = lastReading;
	}

	public String getDueAmount() {
		return dueAmount;
	}

	public void setCurrentReading(String currentReading) {
		this.currentReading = currentReading;
	}

	public String getPrevDue() {
		return prevDue;
	}

	public void setUsageAmount(String usageAmount) {
		this.usageAmount = usageAmount;
	}

	public String getTierTwo() {
		return tierTwo;
	}

	public void setUsageUnit(String usageUnit) {
		this.usageUnit = usageUnit;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public void setMeterStatus(String meterStatus) {
		this.meterStatus = meterStatus;
	}

	public void setMeterBrand(String meterBrand) {
		this.meterBrand = meterBrand;
	}

	public void setInstallDate(String installDate) {
		this.installDate = installDate;
	}

	public void setDueAmount(String dueAmount) {
		this.dueAmount = dueAmount;
	}

	public void setPrevDue(String prevDue) {
		this.prevDue = prevDue;
	}

	public void setTierOne(String tierOne) {
		this.tierOne = tierOne;
	}

	public void setTierTwo(String tierTwo) {
		this.tierTwo = tierTwo;
	}

	public void setTierThree(String tierThree) {
		this.tierThree = tierThree;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
