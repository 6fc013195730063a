/*
 * Dialog button listener that opens AccountActivity with the "goback" extra set to true.
 * TelecomResultHandler attaches it to the insufficient-balance dialog, and the current activity is
 * left running.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 跳转到账户页面的点击事件
 * 
 */
class TelecomDialogListener implements DialogInterface.OnClickListener
{
	final TelecomResultHandler parentHandler;

	TelecomDialogListener(TelecomResultHandler handler)
	{
		this.parentHandler = handler;
	}

	public void onClick(DialogInterface versionDialog, int which)
	{
		Intent intent = new Intent();
		intent.putExtra("goback", true);
		intent.setClass(parentHandler.activity, AccountActivity.class);
		parentHandler.activity.startActivity(intent);
	}
}
