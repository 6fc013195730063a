/*
 * Stores a card's number, type, status and balance through setters only. No getter reads them back
 * in this class, and no value is checked.
 */
package com.dallalio.bill;

public class ServiceCardConfig {
	
	private String cardNo;
	private String cardType;
	private String cardStatus;
	private String cardBalance;

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setCardStatus(String cardStatus) {
		this.cardStatus = cardStatus;
	}

	public void setCardBalance(String cardBalance) {
		this.cardBalance = cardBalance;
	}

}
