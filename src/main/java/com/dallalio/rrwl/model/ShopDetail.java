/*
 * Bundles twenty-eight text fields and three lists behind getters and setters that only store and
 * return values. Numbers such as latitude, longitude, score, rating, sales, visits and favorites
 * are held as strings, so nothing is parsed or checked when they are set. Only shopList is a typed
 * list; goodsList and tagList are raw ArrayLists whose element types the compiler does not check.
 * Every list is kept by reference, so a list passed in and later changed by its owner changes here
 * too.
 */
package com.dallalio.rrwl.model;

import java.util.ArrayList;

/** A published task's detail: task fields, states (Notification), files (Article) and applicants (ShopItem). */
public class ShopDetail {
	private String logoUrl;
	/**
	 * Latitude and longitude below are text, so a caller building a map position must parse both;
	 * for example, Double.parseDouble("31.23") gives 31.23. An empty or non-numeric value makes
	 * that throw NumberFormatException, and null throws NullPointerException.
	 */
	private String latitude;
	private String shopTag;
	private String bannerUrl;
	private String province;
	private String notice;
	private String phone;
	private String openHours;
	/**
	 * Paired with latitude above: a position needs both values, so one set without the other
	 * cannot be placed.
	 */
	private String longitude;
	private String district;
	/**
	 * Score, rating, sales, visits and favorites are all text, so adding or sorting them needs
	 * parsing first, since string order puts "10" before "9".
	 */
	private String score;
	private String city;
	private String rating;
	private String sales;
	private String visits;
	private String favorites;
	private String description;
	private String address;
	private String mapUrl;
	private String title;
	private String photo;
	private String category;
	private String cover;
	private String mainInfo;
	private String shopName;
	private String extra;
	/**
	 * StartTime and endTime are text as well, and nothing checks that the end comes after the
	 * start.
	 */
	private String startTime;
	private String endTime;
	/**
	 * Raw list: elements come back as Object and must be cast by the reader.
	 */
	private ArrayList goodsList;
	private ArrayList tagList;
	/**
	 * Typed as ShopItem, so the compiler rejects adding elements of other types. It is null until
	 * setShopList runs.
	 */
	private ArrayList<ShopItem> shopList;

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getShopTag() {
		return shopTag;
	}

	public void setShopTag(String shopTag) {
		this.shopTag = shopTag;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getOpenHours() {
		return openHours;
	}

	public void setOpenHours(String openHours) {
		this.openHours = openHours;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getSales() {
		return sales;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public String getVisits() {
		return visits;
	}

	public void setVisits(String visits) {
		this.visits = visits;
	}

	public String getFavorites() {
		return favorites;
	}

	public void setFavorites(String favorites) {
		this.favorites = favorites;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMapUrl() {
		return mapUrl;
	}

	public void setMapUrl(String mapUrl) {
		this.mapUrl = mapUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getMainInfo() {
		return mainInfo;
	}

	public void setMainInfo(String mainInfo) {
		this.mainInfo = mainInfo;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public ArrayList getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(ArrayList goodsList) {
		this.goodsList = goodsList;
	}

	public ArrayList getTagList() {
		return tagList;
	}

	public void setTagList(ArrayList tagList) {
		this.tagList = tagList;
	}

	public ArrayList<ShopItem> getShopList() {
		return shopList;
	}

	public void setShopList(ArrayList<ShopItem> shopList) {
		this.shopList = shopList;
	}
}
