/*
 * Plain holder for a contact's name, telephone and address, each a string with a getter and setter
 * that store and return it unchanged, null included.
 */
package com.dallalio.bill;

public class ContactInfo {
	private String contactName;
	private String contactTel;
	private String contactAddress;

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public String getContactAddress() {
		return contactAddress;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}
}
