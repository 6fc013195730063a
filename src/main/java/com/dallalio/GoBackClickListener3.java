/*
 * Dialog button handler that starts AccountActivity from the pay handler's activity, with the
 * boolean extra "goback" set to true, when the button is pressed.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

class GoBackClickListener3 implements DialogInterface.OnClickListener {
	final MobilePayHandler handler;

	GoBackClickListener3(MobilePayHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent();
		intent.putExtra("goback", true);
		intent.setClass(handler.activity, AccountActivity.class);
		handler.activity.startActivity(intent);
	}
}
