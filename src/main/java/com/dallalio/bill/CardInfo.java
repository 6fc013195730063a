/*
 * Plain holder for a card's id, holder name and expiry, each a string with a getter and a setter
 * and no format check.
 */
package com.dallalio.bill;

public class CardInfo {
	private String cardId;
	private String cardHolder;
	private String cardExpiry;

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getCardHolder() {
		return cardHolder;
	}

	public void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
	}

	public String getCardExpiry() {
		return cardExpiry;
	}

	public void setCardExpiry(String cardExpiry) {
		this.cardExpiry = cardExpiry;
	}
}
