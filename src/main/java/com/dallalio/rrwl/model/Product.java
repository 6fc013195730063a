/*
 * Carries eighteen string fields and one untyped list, with a getter and setter for each and no
 * other behaviour. It implements Serializable, so an instance can be written and read with
 * standard Java serialization. The whole object graph must then be serializable, including every
 * element of items.
 */
package com.dallalio.rrwl.model;

import java.io.Serializable;
import java.util.ArrayList;

/** An order or shop passed between screens; items holds its goods lines (Shop). */
public class Product implements Serializable {
	/**
	 * Fixed at 1 so the serialized form keeps the same stream identifier after fields change. A
	 * stream field that this class lacks is dropped, and a field missing from the stream comes
	 * back null.
	 */
	private static final long serialVersionUID = 1L;
	private String quantity;
	private String status;
	private String remark;
	/**
	 * Image is held as a String, so this field serializes as plain text.
	 */
	private String image;
	private String endDate;
	private String price;
	private String startDate;
	private String id;
	private String code;
	private String phone;
	private String content;
	private String address;
	private String region;
	private String email;
	private String city;
	private String title;
	private String name;
	private String detail;
	/**
	 * Raw ArrayList: serialization succeeds only if every element is itself Serializable;
	 * otherwise writing throws NotSerializableException. Element types are not checked at compile
	 * time.
	 */
	private ArrayList items;

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}
}
