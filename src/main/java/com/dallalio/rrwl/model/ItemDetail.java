/*
 * Holds eleven strings and one Bitmap picture, each behind a plain getter and setter with no
 * checks or conversion. Time, price and status stay in text form exactly as set. The image is held
 * by reference, so the same Bitmap can be shared with views that draw it, and it stays in memory
 * for as long as this object can be reached.
 */
package com.dallalio.rrwl.model;

import android.graphics.Bitmap;

/** One of my published tasks as the task list shows it. */
public class ItemDetail {
	private String title;
	private String subtitle;
	private String content;
	private String time;
	private String location;
	private String status;
	private String price;
	private String owner;
	private String phone;
	private String remark;
	private String code;
	/**
	 * Null until setImage runs, so a caller that draws it must allow for a missing picture.
	 */
	private Bitmap image;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}
}
