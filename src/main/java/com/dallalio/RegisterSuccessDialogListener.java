/*
 * Dialog button listener that finishes the RegisterActivity reached through its
 * RegisterResultHandler, closing the screen after a successful registration.
 */
package com.dallalio;

import android.content.DialogInterface;

/**
 * 注册成功对话框的点击事件
 * 
 */
class RegisterSuccessDialogListener implements DialogInterface.OnClickListener
{
	final RegisterResultHandler parentHandler;

	RegisterSuccessDialogListener(RegisterResultHandler handler)
	{
		this.parentHandler = handler;
	}

	public void onClick(DialogInterface versionDialog, int which)
	{
		// 关闭当前Activity
		this.parentHandler.activity.finish();
	}
}
