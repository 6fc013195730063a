/*
 * Plain holder for one applicant row: ten String fields and a Bitmap, each with an unchecked
 * getter and setter, so any field never set reads as null. ApplicantListAdapter shows type as the
 * applicant's name and joins name, distance in metres, price and fee into one line. The task
 * detail screen passes phone to ImageLoadTask as a picture URL, and image holds the Bitmap the
 * row's face view shows.
 */
package com.dallalio.rrwl.model;

import android.graphics.Bitmap;

/** One applicant for a task. */
public class ShopItem {
	private String name;
	private String distance;
	/**
	 * Read as a picture URL by the task detail screen, not dialled.
	 */
	private String phone;
	private String type;
	private String subtitle;
	private String price;
	private String stars;
	private String id;
	private String fee;
	private String date;
	/**
	 * Null until a picture has been set; the adapter passes it straight to setImageBitmap.
	 */
	private Bitmap image;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getStars() {
		return stars;
	}

	public void setStars(String stars) {
		this.stars = stars;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}
}
