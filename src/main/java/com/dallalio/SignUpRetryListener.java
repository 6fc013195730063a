/*
 * Button listener for the dialog SignInHandler shows when sign-in returns code "0". It reaches
 * MainActivity through handler.handler and starts SignUpMainActivity, just as SignUpClickListener
 * does.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

import com.dallalio.signupmgr.SignUpMainActivity;

/**
 * Opens the sign-up screen after a successful sign-in.
 */
class SignUpRetryListener implements android.content.DialogInterface.OnClickListener  {

	final SignInHandler handler;
	SignUpRetryListener(SignInHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// The dialog and the button pressed are not used; every click opens the same screen.
		Intent intent = new Intent(handler.handler, SignUpMainActivity.class);
		handler.handler.startActivity(intent);
	}

}
