/*
 * Cancel button of the password dialog; it only dismisses the dialog and leaves the payment screen
 * open.
 */
package com.dallalio.qrcodescan.activitys;

import android.view.View;

class PasswordDialogDismissListener implements View.OnClickListener
{
	final OnLinePayActivity activity;
	
	PasswordDialogDismissListener(OnLinePayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.passwordDialog.dismiss();
	}
}
