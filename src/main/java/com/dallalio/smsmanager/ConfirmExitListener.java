/*
 * Dialog positive-button handler that closes the editor with RESULT_OK, doing the same as
 * AlertOkListener, so the caller sees a success result.
 */
package com.dallalio.smsmanager;

import android.app.Activity;
import android.content.DialogInterface;

/** 
 * 功能描述：返回成功结果并退出短信编辑界面的确定按钮监听
 */
class ConfirmExitListener implements DialogInterface.OnClickListener {
	final SMSAddNewDataActivity activity;

	ConfirmExitListener(SMSAddNewDataActivity smsaddnewdataactivity) {
		activity = smsaddnewdataactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) { 
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
