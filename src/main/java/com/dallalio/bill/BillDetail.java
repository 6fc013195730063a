/*
 * Holds one bill's account, customer, phone, payment time, amount, balance, due date, order id and
 * remark as strings filled by setters. Only some fields can be read back, and the account number
 * can also be read through AppUtil.format.
 */
package com.dallalio.bill;

import com.dallalio.util.AppUtil;

public class BillDetail {
	private String accountNo;
	/**
	 * customerName, balance, orderId and remark have setters but no getters in this class.
	 */
	private String customerName;
	
	private String phoneNo;
	private String payTime;
	private String amount;
	private String balance;
	private String dueDate;
	private String orderId;
	private String remark;

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setPayTime(String endDate) {
		this.payTime = endDate;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	/**
	 * Returns whatever AppUtil.format makes of the raw account number, while getAccountNo returns
	 * the raw value.
	 */
	public String getFormattedAccountNo() {

		return AppUtil.format(accountNo);
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDueDate() {
		return dueDate;
	}

	public String getPayTime() {
		return payTime;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getAmount() {
		return amount;
	}

}
