/*
 * Click listener that opens RegisterSendIdentityActivity without finishing LoginActivity, so the
 * login screen stays underneath.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

import com.dallalio.register.RegisterSendIdentityActivity;

class RegisterClickListener implements View.OnClickListener {
	final LoginActivity activity;

	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent in = new Intent(activity,
				RegisterSendIdentityActivity.class);
		activity.startActivity(in);
	}
}
