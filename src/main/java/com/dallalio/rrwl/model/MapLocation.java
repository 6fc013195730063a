/*
 * Describes a place by name, address, district, city and phone text, a numeric latitude and
 * longitude, a list of photos and a Bitmap. Apart from the photos list, which starts empty, every
 * field holds only what its setter was last given.
 */
package com.dallalio.rrwl.model;

import android.graphics.Bitmap;
import java.util.ArrayList;

/** A shop on the map: user id, dealer name, distance, level, photo, position and its menus. */
public class MapLocation {
	private String name;
	private String address;
	private String district;
	private String city;
	private String phone;
	/**
	 * Primitive doubles default to 0.0, so an unset position reads as latitude 0, longitude 0
	 * rather than as missing.
	 */
	private double latitude;
	private double longitude;
	/**
	 * Created empty so getPhotos does not return null on a new object. setPhotos replaces the
	 * list, and passing null there undoes this.
	 */
	private ArrayList photos = new ArrayList();
	private Bitmap image;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public ArrayList getPhotos() {
		return photos;
	}

	public void setPhotos(ArrayList photos) {
		this.photos = photos;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}
}
