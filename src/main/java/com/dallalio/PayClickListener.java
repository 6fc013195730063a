/*
 * Handles the query button. It checks the length of the account number, hides the keyboard, shows
 * a non-cancelable progress dialog, disables the query button and runs loaderTask on a new thread.
 * QueryResultHandler2 later dismisses the dialog and re-enables the button.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PayClickListener implements View.OnClickListener {
	final GasActivity activity;

	PayClickListener(GasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phoneNumber = activity.amountInput.getText().toString();

		// Uses the same inclusive bounds as ConfirmPayClickListener: at least getServerName() and
		// at most getRoleName(), both parsed as integers.
		if (phoneNumber.length() > Integer.valueOf(activity.game.getRoleName())
				|| phoneNumber.length() < Integer.valueOf(activity.game.getServerName())) {
			new AlertDialog.Builder(activity).setTitle("").setMessage("")
					.setPositiveButton("", null).show();
			return;
		}

		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);

		activity.progressDialog = ProgressDialog.show(activity, "", "", true,
				false);
		activity.queryButton.setEnabled(false);
		new Thread(activity.loaderTask).start();
	}
}
