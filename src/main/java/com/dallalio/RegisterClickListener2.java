/*
 * Validates the registration form on click and, only when every check passes, shows a progress
 * dialog and starts the activity's workRunnable on a new thread. Each failing check shows its own
 * alert and stops the chain, so only the first problem is reported.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

/**
 * 注册按钮的点击事件
 * 
 */
class RegisterClickListener2 implements View.OnClickListener
{
	final RegisterActivity activity;

	RegisterClickListener2(RegisterActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// Checks run in this order: phone, password, confirmation, password match, codeInput, then
		// the agreement box. Empty means exactly "", so input made only of whitespace passes.
		if (this.activity.phoneInput.getText().toString().equals(""))
		{
			new AlertDialog.Builder(this.activity).setTitle("").setMessage("\u8bf7\u8f93\u5165\u7528\u6237\u540d\uff01")
					.setPositiveButton("", null).show();
		}
		else if (this.activity.passwordInput.getText().toString().equals(""))
		{
			new AlertDialog.Builder(this.activity).setTitle("").setMessage("\u8bf7\u8f93\u5165\u7528\u6237\u5bc6\u7801\uff01")
					.setPositiveButton("", null).show();
		}
		else if (this.activity.confirmPasswordInput.getText().toString().equals(""))
		{
			new AlertDialog.Builder(this.activity).setTitle("").setMessage("")
					.setPositiveButton("", null).show();
		}
		else if (!this.activity.passwordInput.getText().toString().equals(this.activity.confirmPasswordInput.getText().toString()))
		{
			new AlertDialog.Builder(this.activity).setTitle("").setMessage("\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4\uff01")
					.setPositiveButton("", null).show();
		}
		else if (this.activity.codeInput.getText().toString().equals(""))
		{
			new AlertDialog.Builder(this.activity).setTitle("").setMessage("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\uff01")
					.setPositiveButton("", null).show();
		}
		else if (!this.activity.agreeCheckBox.isChecked())
		{
			new AlertDialog.Builder(this.activity).setTitle("").setMessage("")
					.setPositiveButton("", null).show();
		}
		else
		{
			// The dialog is kept on the activity because RegisterResultHandler dismisses it when
			// the reply arrives.
			this.activity.progressDialog = ProgressDialog.show(this.activity, "",
					"", true, false);
			this.activity.workerThread = new Thread(this.activity.workRunnable);
			this.activity.workerThread.start();
		}
	}
}
