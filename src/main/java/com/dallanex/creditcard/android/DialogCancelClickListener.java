/*
 * Dialog button handler that cancels rather than dismisses, which also fires the dialog's
 * OnCancelListener, such as BankCancelListener.
 */
package com.dallanex.creditcard.android;

import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener {
	final BankSelectPanel owner;
	DialogCancelClickListener(BankSelectPanel politician) {
		owner = politician;
	}
	@Override
 	public void onClick(DialogInterface dialog, int which) {
     	dialog.cancel();
 	}
	
}
