/*
 * Retry handler: dismisses the dialog and shows a new loading view; the owner's context must be a
 * DallanexActivity.
 */
package com.dallanex.creditcard.android;

import android.content.DialogInterface;

/** 重试: 重新加载. */
class ReloadListener implements DialogInterface.OnClickListener {
	final LoadingView owner;
	ReloadListener(LoadingView politician) {
		owner = politician;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		((DallanexActivity) owner.context).showLoading();
	}

}
