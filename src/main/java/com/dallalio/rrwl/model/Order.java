/*
 * Carries one entry made of text fields, two Bitmaps, a count and a selection flag, each read and
 * written through its own getter and setter. Prices, quantity and times are strings kept exactly
 * as set. Count is the only numeric field and selected the only flag, so a screen where the user
 * picks entries and changes amounts can keep that state on the object itself.
 */
package com.dallalio.rrwl.model;

import android.graphics.Bitmap;

/** A goods item of a shop (or of an order) with its pictures and the buyer's selection. */
public class Order {
	private String orderNo;
	private String productName;
	private String totalPrice;
	private String address;
	private String createTime;
	private String phone;
	private String receiver;
	/**
	 * Quantity is text and separate from count below, so setting one does not change the other.
	 */
	private String quantity;
	private String expireTime;
	private String payTime;
	private String price;
	private String statusText;
	private Bitmap image;
	/**
	 * A second picture besides image; both are null until set.
	 */
	private Bitmap qrCode;
	/**
	 * Starts at 1, so an entry nobody has adjusted counts once. setCount takes any int, zero and
	 * negatives included, with no bounds check.
	 */
	private int count = 1;
	/**
	 * False by default, so a new entry starts unselected.
	 */
	private boolean selected;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public Bitmap getQrCode() {
		return qrCode;
	}

	public void setQrCode(Bitmap qrCode) {
		this.qrCode = qrCode;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
