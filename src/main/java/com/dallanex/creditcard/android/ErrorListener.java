/*
 * Dialog button handler that forwards the dialog to the owning LoadingView's onCancelClicked; the
 * button index is ignored.
 */
package com.dallanex.creditcard.android;

import android.content.DialogInterface;

/** 取消: 放弃支付. */
class ErrorListener implements DialogInterface.OnClickListener {
	final LoadingView owner;
	ErrorListener(LoadingView politician) {
		owner = politician;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.onCancelClicked(dialog);
	}

}
