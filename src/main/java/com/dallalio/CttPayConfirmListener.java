/*
 * Runs when the pay dialog is confirmed. It shows a non-cancelable, indeterminate progress dialog
 * on CTTActivity and disables and greys out resetButton so the payment cannot be started again
 * while it runs. It then starts the activity's payTask on a new thread.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dallalio.util.Logger;

class CttPayConfirmListener implements DialogInterface.OnClickListener{
	final CttPayClickListener payClick;
	CttPayConfirmListener(CttPayClickListener payClick){
		this.payClick = payClick;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		payClick.activity.progressDialog = ProgressDialog.show(	payClick.activity, "",
				"", true, false);
		payClick.activity.resetButton.setEnabled(false);
		payClick.activity.resetButton.setBackgroundResource(R.drawable.btn_default_gray);
		payClick.activity.resetButton.setTextColor(payClick.activity.resources.getColorStateList(R.color.btn_res_diable));
		
		Logger.info("");
		// The progress dialog is kept in activity.progressDialog, which CttStatusHandler dismisses
		// when message 1 arrives.
		new Thread(payClick.activity.payTask).start();
	}

}
