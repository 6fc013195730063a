package com.dallalio.qrcodescan.activitys;

import android.content.DialogInterface;
import android.content.Intent;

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
		intent.setClassName(parent.activity.context, "com.dallalio.AccountActivity");
		parent.activity.startActivity(intent);
	}
}
