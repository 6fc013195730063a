/*
 * Holds twenty String values, each with a getter and setter. Nothing is parsed, checked or
 * defaulted, so any field never set reads as null. Values that look numeric, such as serviceFee,
 * goodsPrice, deadline or zipCode, stay text for the caller to convert and validate.
 */
package com.dallalio.rrwl.model;

/** The publish form of a task (step 1 and step 2 values). */
public class UserProfile {
	private String taskDescription;
	/**
	 * Kept as text, so a caller that adds or compares fees must parse it and handle null or
	 * non-numeric input itself.
	 */
	private String serviceFee;
	private String goodsPrice;
	private String categoryName;
	/**
	 * Stored separately from categoryName and category, and no setter keeps the three in step; a
	 * caller changing the category must set each one it relies on.
	 */
	private String categoryId;
	private String deadline;
	/**
	 * A String rather than a boolean, so whatever encoding the writer used comes back unchanged
	 * and readers must agree on it.
	 */
	private String urgent;
	private String zipCode;
	private String company;
	private String position;
	private String cover;
	private String bannerUrl;
	private String category;
	private String city;
	private String district;
	private String address;
	private String education;
	private String signature;
	private String hobby;
	private String remark;

	public String getTaskDescription() {
		return taskDescription;
	}

	public void setTaskDescription(String taskDescription) {
		this.taskDescription = taskDescription;
	}

	public String getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getDeadline() {
		return deadline;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public String getUrgent() {
		return urgent;
	}

	public void setUrgent(String urgent) {
		this.urgent = urgent;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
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

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getHobby() {
		return hobby;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
