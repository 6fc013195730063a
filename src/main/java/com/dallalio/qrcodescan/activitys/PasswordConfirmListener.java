/*
 * Runs when the password dialog's confirm button is pressed. It compares the order amount with the
 * balance, parsing both as floats on each press. If the balance is too low, it shows an alert
 * whose buttons close the password dialog, and one of them also opens the account screen.
 * Otherwise it checks the typed password, and a match closes the dialog, shows a progress dialog
 * that cannot be cancelled, and calls pay("4").
 */
package com.dallalio.qrcodescan.activitys;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.dallalio.DallaLioApp;
import com.dallalio.util.DesEncryptor;

class PasswordConfirmListener implements View.OnClickListener
{
	final OnLinePayActivity activity;
	private final EditText passwordField;
	
	PasswordConfirmListener(OnLinePayActivity activity, EditText passwordField) {
		this.activity = activity;
		this.passwordField = passwordField;
	}
	
	@Override
	public void onClick(View v)
	{
		// Throws if payment is not numeric text.
		float payment = Float.parseFloat(activity.payment);
		float balance = Float.valueOf(DallaLioApp.getInstance().getUserInfo().getBalance());
		// Equal amounts pass; for example, a payment of 10.0 with a balance of 10.0 goes on to the
		// password check.
		if (payment > balance) {
			new AlertDialog.Builder(activity.context).setTitle("").setMessage("您当前余额为: " + balance + "元，不足以支付！")
					.setPositiveButton("确定", new BalanceDialogListener(this))
					.setNegativeButton("现在去充值", new RechargeDialogListener(this)).show()
					.setCancelable(false);
		} else {
			String passwordTxt = passwordField.getText().toString();
			if (passwordTxt.length() == 0) {
				new AlertDialog.Builder(activity.context).setTitle("").setMessage("").setPositiveButton(
						"", null).show();
			} else if (DesEncryptor.encryptParam(passwordTxt).equals(DallaLioApp.getInstance().getUserInfo().getPayPassword())) {
				activity.passwordDialog.dismiss();
				// Assigned before pay so PayResultHandler can dismiss it when the result arrives.
				activity.progressDialog = ProgressDialog.show(activity.context, "", "", true, false);
				activity.pay("4");
			} else {
				new AlertDialog.Builder(activity.context).setTitle("").setMessage("").setPositiveButton(
						"", null).show();
			}
		}
	}
}
