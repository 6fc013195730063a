/*
 * Builds a header and a body holding the current user name, turns them into a dealer balance query
 * through RequestBuilder and sends it with a SocketClient. The reply string is then posted to the
 * activity's dealerBalanceHandler as a what-0 message.
 */
package com.dallalio;

import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserNameRequest;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.util.SocketClient;

/**
 * Sends the dealer balance query and passes the reply to the activity.
 */
class ServerRequestRunnable implements Runnable {

	final MainActivity activity;

	ServerRequestRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo()
				.getAppUserId());
		header.setExtraField("");

		UserNameRequest body = new UserNameRequest();
		// This body carries the user name, while the balance query built in BalanceRequestRunnable
		// carries the user id.
		body.setUserName(DallaLioApp.getInstance()
				.getUserInfo().getUserName());

		String xmlContent = RequestBuilder.buildDealerBalanceQuery(header,
				body);

		SocketClient client = new SocketClient();
		String recvData = client.sendMessage(activity, xmlContent);

		// Posting through the handler moves the reply onto that handler's thread, so any view
		// update happens there rather than on this worker thread.
		activity.dealerBalanceHandler.obtainMessage(0, recvData).sendToTarget();

	}
}
