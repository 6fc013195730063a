/*
 * Dialog positive-button handler that closes the editor with RESULT_OK, which
 * SMSMainActivity.onActivityResult treats as a reason to show the reloaded unsent list.
 */
package com.dallalio.smsmanager;

import android.app.Activity;
import android.content.DialogInterface;

/** 
 * 功能描述：对话框的确定监听，返回成功结果并关闭界面
 */
class AlertOkListener implements DialogInterface.OnClickListener {
	final SMSAddNewDataActivity activity;

	AlertOkListener(SMSAddNewDataActivity smsaddnewdataactivity) {
		activity = smsaddnewdataactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The result has to be set before finish for the caller to receive it.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
