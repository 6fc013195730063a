package com.dallalio.rrwl.model;

/** A shop file row: shop user id, file name and file type. */
public class Branch {
	/**
	 * All three fields are null until set; no defaults.
	 */
	private String name;
	private String phone;
	private String code;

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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
