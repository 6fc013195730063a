/*
 * Holds seven strings, name, email, phone, address, city, code and remark, with plain getters and
 * setters. It implements Serializable and has only String fields, so an instance serializes fully
 * with standard Java serialization.
 */
package com.dallalio.rrwl.model;

import java.io.Serializable;

/** One goods line of a shop order (kept in Product.items). */
public class Shop implements Serializable {
	/**
	 * Kept at 1 so serialized copies stay readable after fields are added or removed; new fields
	 * read back as null.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private String email;
	private String phone;
	private String address;
	private String city;
	private String code;
	private String remark;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
