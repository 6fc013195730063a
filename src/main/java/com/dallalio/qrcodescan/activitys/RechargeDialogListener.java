/*
 * Handles the recharge button of the low-balance alert. It closes the password dialog and opens
 * AccountActivity, and because the payment screen is not finished, it stays underneath.
 */
package com.dallalio.qrcodescan.activitys;

import android.content.DialogInterface;
import android.content.Intent;

import com.dallalio.AccountActivity;

class RechargeDialogListener implements DialogInterface.OnClickListener
{
	final PasswordConfirmListener parent;
	
	RechargeDialogListener(PasswordConfirmListener listener) {
		this.parent = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.passwordDialog.dismiss();
		Intent intent = new Intent();
		intent.setClass(parent.activity.context, AccountActivity.class);
		parent.activity.startActivity(intent);
	}
}
