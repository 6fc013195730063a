/*
 * Submit click handler for ProposeActivity. It refuses an empty opinion; otherwise it shows a
 * progress dialog and runs the activity's submitRunnable on a new thread.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

/**
 * 提交按钮的点击事件
 * 
 */
class ProposeSubmitClickListener implements View.OnClickListener
{
	final ProposeActivity activity;

	ProposeSubmitClickListener(ProposeActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		if (this.activity.contentInput.getText().toString().equals(""))
		{
			new AlertDialog.Builder(this.activity).setTitle("").setMessage("\u8bf7\u586b\u5199\u610f\u89c1\uff01")
					.setPositiveButton("确定", null).show();
		}
		else
		{
			// The dialog is indeterminate and not cancelable, and it is stored on the activity so
			// the result handler can dismiss it.
			this.activity.progressDialog = ProgressDialog.show(this.activity, "",
					"", true, false);
			new Thread(this.activity.submitRunnable).start();
		}
	}
}
