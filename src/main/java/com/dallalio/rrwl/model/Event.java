/*
 * Carries fifteen text fields plus a KeyValue and an untyped list, with a getter and setter for
 * each and no logic of its own. Every text value, dates and price included, is kept as the string
 * it was given, so any caller that needs a date or a number must parse it and handle text that
 * does not parse. Setters store references directly: the object passed to setDetail or setOptions
 * is shared, not copied, so later changes to it show through the getters.
 */
package com.dallalio.rrwl.model;

import com.dallalio.model.KeyValue;
import java.util.ArrayList;

/** The rrwl user record that UserXmlHandler fills and DallaLioApp keeps. */
public class Event {
	private String title;
	private String startDate;
	private String endDate;
	private String place;
	private String organizer;
	private String contact;
	private String contactPhone;
	/**
	 * Price and capacity are strings too, and nothing here checks that they hold digits.
	 */
	private String price;
	private String capacity;
	private String status;
	private String category;
	private String tags;
	private String description;
	private String imageUrl;
	private String createTime;
	private KeyValue detail;
	/**
	 * A raw ArrayList: the compiler does not check what it holds, so a reader that casts its
	 * elements can fail at run time with ClassCastException.
	 */
	private ArrayList options;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getOrganizer() {
		return organizer;
	}

	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCapacity() {
		return capacity;
	}

	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public KeyValue getDetail() {
		return detail;
	}

	public void setDetail(KeyValue detail) {
		this.detail = detail;
	}

	public ArrayList getOptions() {
		return options;
	}

	public void setOptions(ArrayList options) {
		this.options = options;
	}
}
