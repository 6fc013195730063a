/*
 * Text size constants for the buttons, labels and body text of the payment views.
 */
package com.dallanex.creditcard.android;

class DimenRes {
	static final float BUTTON_TEXT_SIZE = 18;
	static final float LABEL_TEXT_SIZE = 16;
	static final float BODY_TEXT_SIZE = 15;
}
