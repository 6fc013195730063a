/*
 * Holds one fee line: its code, name, type, amount, discount and total as strings, with a getter
 * and setter for each. The setters store values unchanged, and nothing here checks the total
 * against the amount and discount.
 */
package com.dallalio.bill;

public class ChargeItem {

	private String feeCode;
	private String feeName;
	private String feeType;
	private String feeAmount;
	private String feeDiscount;
	private String feeTotal;

	public String getFeeCode() {
		return feeCode;
	}

	public void setFeeCode(String projId) {
		this.feeCode = projId;
	}

	public String getFeeName() {
		return feeName;
	}

	public void setFeeName(String projName) {
		this.feeName = projName;
	}

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String projType) {
		this.feeType = projType;
	}

	public String getFeeAmount() {
		return feeAmount;
	}

	/**
	 * The amount is kept as text, and no parsing is done here.
	 */
	public void setFeeAmount(String projAmnt) {
		this.feeAmount = projAmnt;
	}

	public String getFeeDiscount() {
		return feeDiscount;
	}

	public void setFeeDiscount(String projDiscount) {
		this.feeDiscount = projDiscount;
	}

	public String getFeeTotal() {
		return feeTotal;
	}

	public void setFeeTotal(String projPayment) {
		this.feeTotal = projPayment;
	}

}
