/*
 * Click listener that passes a press of the login button to LoginActivity.attemptLogin.
 */
package com.dallalio;

import android.view.View;

class LoginButtonListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginButtonListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.attemptLogin();
	}
}
