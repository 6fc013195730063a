/*
 * Checks the phone number in MobileActivity with the same length and carrier rules the pay flow
 * uses. It then hides the keyboard, shows a non-cancellable progress dialog, disables the query
 * button, and runs queryRunnable on a new thread kept in queryThread.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallalio.util.Logger;
import com.dallalio.util.NumberChecker;

class MobileQueryClickListener implements View.OnClickListener {
	final MobileActivity activity;

	MobileQueryClickListener(MobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		String phone = activity.phoneInput.getText().toString();
		// getRoleName gives the maximum length and getServerName the minimum; input outside that
		// range stops here with a dialog.
		if (phone.length() > Integer.valueOf(activity.productInfo.getRoleName()).intValue()
				|| phone.length() < Integer.valueOf(activity.productInfo.getServerName()).intValue())
		{
			new AlertDialog.Builder(activity).setTitle("").setMessage("").setPositiveButton("", null)
					.show();

			return;
		}

		String mobileCheck = NumberChecker.getCarrierType(phone);
		if (!mobileCheck.equals("1"))
		{
			new AlertDialog.Builder(activity).setTitle("").setMessage("")
					.setPositiveButton("", null).show();

			return;
		}

		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.phoneInput.getWindowToken(), 0);

		activity.progressDialog = ProgressDialog.show(activity, "", "", true, false);
		// The button stays disabled until the reply handler enables it again.
		activity.queryButton.setEnabled(false);

		Logger.info("移动业务查询");

		activity.queryThread = new Thread(activity.queryRunnable);
		activity.queryThread.start();
	}
}
