/*
 * Broadcast receiver that finishes its LoginActivity on any broadcast it receives; the intent's
 * action and extras are ignored.
 */
package com.dallalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {

	final LoginActivity activity;

	FinishReceiver(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
