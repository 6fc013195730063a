/*
 * Holds a user's name, phone, email and id card number as strings. The name and id card can be
 * read back, while the phone and email are set-only.
 */
package com.dallalio.bill;

public class UserProfile {
	private String userName;
	private String userPhone;
	private String userEmail;
	private String userIdCard;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserIdCard() {
		return userIdCard;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public void setUserIdCard(String userIdCard) {
		this.userIdCard = userIdCard;
	}

}
