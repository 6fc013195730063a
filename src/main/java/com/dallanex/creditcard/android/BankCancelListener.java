/*
 * Cancel callback for the bank choice dialog in BankSelectPanel; it writes a log line and records
 * an analytics action against the owner's activity.
 */
package com.dallanex.creditcard.android;

import android.content.DialogInterface;

class BankCancelListener implements DialogInterface.OnCancelListener {
	final BankSelectPanel owner;
	BankCancelListener(BankSelectPanel politician) {
		owner = politician;
	}
	@Override
	public void onCancel(DialogInterface arg0) {
		AppLog.log("其他银行选择取消了");
		Analytics.recordAction(owner.activity, LogTags.of(BankDetailPage.class), "");
		
	}
	
}
