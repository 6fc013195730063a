/*
 * Dialog button listener that finishes the IdentityNumberManager reached through the given
 * SubmitResultHandler, whichever button is pressed.
 */
package com.dallalio.personalcenter;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
	final SubmitResultHandler handler;

	FinishDialogListener(SubmitResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.manager.finish();

	}
}
