/*
 * Dialog button handler used by PayResultHandler2 for an insufficient-balance reply. It opens
 * AccountActivity with the boolean extra "goback" set to true and does not finish GasActivity.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

class GoBackClickListener2 implements DialogInterface.OnClickListener {
	final PayResultHandler2 handler;

	GoBackClickListener2(PayResultHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.putExtra("goback", true);
		intent.setClass(handler.activity, AccountActivity.class);
		handler.activity.startActivity(intent);
	}
}
