/*
 * Handles the positive button of the payment confirmation dialog. It shows a non-cancelable
 * progress dialog, disables and restyles the submit button, then starts the activity's refreshTask
 * on a new thread. PayResultHandler2 later dismisses that progress dialog and re-enables the
 * button.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final ConfirmPayClickListener parent;

	ConfirmDialogListener(ConfirmPayClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.progressDialog = ProgressDialog.show(parent.activity, "", "", true, false);
		parent.activity.submitButton.setEnabled(false);
		parent.activity.submitButton.setBackgroundResource(R.drawable.btn_cancel);
		parent.activity.submitButton.setTextColor(parent.activity.resources.getColorStateList(R.color.text_color));
		new Thread(parent.activity.refreshTask).start();
	}
}
