/*
 * Handles the positive button of the low-balance alert by closing the payment password dialog,
 * which it reaches through the confirm listener that built the alert.
 */
package com.dallalio.qrcodescan.activitys;

import android.content.DialogInterface;

class BalanceDialogListener implements DialogInterface.OnClickListener
{
	final PasswordConfirmListener parent;
	
	BalanceDialogListener(PasswordConfirmListener listener) {
		this.parent = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.passwordDialog.dismiss();
	}
}
