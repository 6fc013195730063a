/*
 * Keeps a mobile number, an address and a name as plain strings. The setters accept any value,
 * null included, and the getters return it unchanged.
 */
package com.dallalio.rrwl.model;

/** A task sub-category: id, name and its category id. */
public class ContactInfo {
	private String mobile;
	private String address;
	private String name;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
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
}
