/*
 * When a dialog button is clicked, reaches the pager through the result handler and calls its
 * callback's refresh.
 */
package com.dallalio.smsmanager;

import android.content.DialogInterface;

class OverLimitDialogListener implements
		DialogInterface.OnClickListener {
	final SendResultHandler owner;
	OverLimitDialogListener(SendResultHandler aOwner) {
		owner = aOwner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.callback.refresh();
	}
}
