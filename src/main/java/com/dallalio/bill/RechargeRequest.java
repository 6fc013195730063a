package com.dallalio.bill;

/**
 * Recharge number, amount and type; write-only, with no getters.
 */
public class RechargeRequest {

	private String rechargeNo;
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
	
}
