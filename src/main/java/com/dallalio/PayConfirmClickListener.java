/*
 * Runs when the payment confirmation is accepted. It shows a non-cancellable progress dialog,
 * disables and restyles the pay button, then starts payRunnable on a new thread. The button stays
 * disabled until the reply is handled.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class PayConfirmClickListener implements DialogInterface.OnClickListener {
	final MobilePayClickListener payListener;

	PayConfirmClickListener(MobilePayClickListener listener) {
		this.payListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		payListener.activity.progressDialog = ProgressDialog.show(payListener.activity, "", "", true,
				false);

		payListener.activity.payButton.setEnabled(false);
		payListener.activity.payButton.setBackgroundResource(2130837841);
		payListener.activity.payButton.setTextColor(payListener.activity.resources
				.getColorStateList(2131099800));

		new Thread(payListener.activity.payRunnable).start();
	}
}
