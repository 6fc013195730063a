/*
 * Card-type codes matching the gateway's cardType values; the credit code selects the CVV2 and
 * expiry fields.
 */
package com.dallanex.creditcard.android;

class Constants {
	static final String CARD_TYPE_DEBIT = "1";
	static final String CARD_TYPE_CREDIT = "2";
}
