/*
 * Click listener that closes the LoginActivity it was built with.
 */
package com.dallalio;

import android.view.View;

class LoginFinishListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginFinishListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
