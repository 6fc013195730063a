/*
 * Dialog button listener that finishes the MessageDetailActivity held by the given
 * MessageDetailHandler, whichever button is pressed.
 */
package com.dallalio.personalcenter;

import android.content.DialogInterface;

class FinishDialogListener2 implements DialogInterface.OnClickListener {
	final MessageDetailHandler handler;

	FinishDialogListener2(MessageDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();

	}
}
