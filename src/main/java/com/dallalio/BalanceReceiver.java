/*
 * On every broadcast it receives, shows the stored user name in firstText and starts a new thread
 * that runs the activity's queryRunnable.
 */
package com.dallalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallalio.util.Logger;

/**
 * Refreshes the user name and queries the balance again.
 */
public class BalanceReceiver extends BroadcastReceiver {

	final MainActivity activity;

	public BalanceReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{

		activity.firstText.setText(DallaLioApp.getInstance().getUserInfo()
				.getUserName());

		Logger.info("BalanceReceiver ---> \u83b7\u53d6\u4f59\u989d");
		// A new Thread is built each time because a Thread can be started only once; the
		// activity's thread field is overwritten with it.
		activity.thread = new Thread(activity.queryRunnable);
		activity.thread.start();

	}
}
