/*
 * ARGB colour constants for the payment screens; the focused-tab colour is the same orange as the
 * main button background.
 */
package com.dallanex.creditcard.android;

class ColorRes {
	static final int LINK_TEXT = 0xff1d6fc2;
	static final int TAB_TEXT_NORMAL = 0xff4d4d4d;
	static final int TAB_TEXT_FOCUS = 0xffe2641a;
	static final int BUTTON_TEXT = 0xffffffff;
	static final int TITLE_TEXT = 0xff333333;
	static final int INFO_TEXT = 0xff4d4d4d;
	static final int HINT_TEXT = 0xff999999;
	static final int INPUT_TEXT = 0xff000000;
}
