/*
 * Reports a bank button's focus change together with the button view itself.
 */
package com.dallanex.creditcard.android;

import android.view.View;

/** 银行按钮选中回调. */
interface ClickCallback {
	void onFocusChanged(View view, boolean hasFocus);
}
