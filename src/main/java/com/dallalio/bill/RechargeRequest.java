/*
 * Holds a recharge number, amount and type as strings, each with a plain getter and setter and no
 * parsing or validation.
 */
package com.dallalio.bill;

/**
 * One bought card: card number, password and validity (GameCardHandler).
 */
public class RechargeRequest {

	private String rechargeNo;
	/**
	 * The amount is kept as text, and no numeric check or conversion is done here.
	 */
	private String rechargeAmount;
	private String rechargeType;

	public void setRechargeNo(String rechargeNo) {
		this.rechargeNo = rechargeNo;
	}

	public void setRechargeAmount(String rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}
	
	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getRechargeNo() {
		return rechargeNo;
	}

	public String getRechargeAmount() {
		return rechargeAmount;
	}

	public String getRechargeType() {
		return rechargeType;
	}
	
}
