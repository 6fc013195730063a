package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

/**
 * Asks the server for its date; the reply goes to the activity's tipHandler as message 1, which then
 * queries the day's recharge records.
 */
class GetServerDateRunnable implements Runnable {
	final AccountActivity activity;

	GetServerDateRunnable(AccountActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on a worker thread because sendMessage returns only once the reply is in. Only the
	 * handler message reaches the UI.
	 */
	public void run() {
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		// Needs a logged-in user, since getUserInfo() is dereferenced.
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		header.setExtraField("");
		String response = new SocketClient().sendMessage(activity, RequestBuilder.buildServerDate(header));
		Message m = activity.tipHandler.obtainMessage(1, response);
		m.sendToTarget();
	}
}
