/*
 * Holds an order number, pay status, pay time and amount set by setters. getCode returns payStatus
 * and getMessage returns payAmount, while the order number and pay time have no getter.
 */
package com.dallalio.bill;

public class PaymentNotice {
	private String orderNo;
	private String payStatus;
	private String payTime;
	private String payAmount;

	public void setOrderNo(String packageNo) {
		this.orderNo = packageNo;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public String getCode() {
		return payStatus;
	}
	
	public String getMessage() {
		return payAmount;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}
}
