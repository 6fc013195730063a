/*
 * Holds five strings, title, address, name, phone and remark, behind plain getters and setters.
 * Nothing is checked or copied, so each field starts null and keeps whatever the last setter
 * passed, including null or empty text.
 */
package com.dallalio.rrwl.model;

/** A shop menu item: id, shop user id, name, content and content kind. */
public class Comment {
	private String title;
	private String address;
	private String name;
	private String phone;
	private String remark;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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
}
