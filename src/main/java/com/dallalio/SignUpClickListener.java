/*
 * Button listener for the dialog SignInHandler shows when sign-in returns a non-zero code. It
 * reaches MainActivity through handler.handler and starts SignUpMainActivity from it.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

import com.dallalio.signupmgr.SignUpMainActivity;

/**
 * Opens the sign-up screen after a failed sign-in.
 */
class SignUpClickListener implements android.content.DialogInterface.OnClickListener {

	final SignInHandler handler;
	SignUpClickListener(SignInHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {

		// The intent is built from the activity rather than the dialog, because the activity is
		// the context that starts the new screen.
		Intent intent = new Intent(handler.handler, SignUpMainActivity.class);
		handler.handler.startActivity(intent);
	}

}
