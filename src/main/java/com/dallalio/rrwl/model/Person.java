/*
 * Holds nine strings: name, phone, email, company, position, address, city, zip code and remark.
 * Each has a getter and setter that pass the value through unchanged, so empty text, null or badly
 * formed values such as a malformed email are stored as they come. Any checking has to happen in
 * the code that fills or reads the object.
 */
package com.dallalio.rrwl.model;

/** One of my shop orders as the order list shows it. */
public class Person {
	private String name;
	private String phone;
	private String email;
	private String company;
	private String position;
	private String address;
	private String city;
	private String zipCode;
	private String remark;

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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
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

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
