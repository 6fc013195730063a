/*
 * Plain holder for a payment order: its id, user name, mobile, product, price, quantity, total
 * fee, pay channel, order time and remark. Each is a string with a getter and a setter. Nothing
 * here derives totalFee from price and quantity or checks them against each other.
 */
package com.dallalio.bill;

public class PayOrder {

	private String orderId;
	private String userName;
	private String mobile;
	private String productName;
	private String price;
	private String quantity;
	/**
	 * Stored as given, so setting price or quantity does not update it, and it is kept as text
	 * rather than a number.
	 */
	private String totalFee;
	private String payChannel;
	/**
	 * A plain string, with no date format enforced here.
	 */
	private String orderTime;
	private String remark;
	
	
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public String getTotalFee() {
		return totalFee;
	}
	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}
	public String getPayChannel() {
		return payChannel;
	}
	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	
	
}
