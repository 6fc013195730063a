/*
 * Builds a header and a body holding the current user's ids, turns them into XML with
 * RequestBuilder.buildLotteryBalanceQuery and sends it with a SocketClient. The reply string is
 * posted to the activity's messageHandler as a what-0 message.
 */
package com.dallalio;

import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserIdRequest2;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.util.SocketClient;

/**
 * Sends the query used before sharing and passes the reply to the activity.
 */
class SignInRequestRunnable implements Runnable {

	final MainActivity activity;

	SignInRequestRunnable(MainActivity activity) {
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

		UserIdRequest2 body = new UserIdRequest2();
		// The user id is read from the shared user info when run starts, after
		// ServerTimeClickListener has checked that the user is logged in.
		body.setUserId(DallaLioApp.getInstance()
				.getUserInfo().getUserId());

		String xmlContent = RequestBuilder.buildLotteryBalanceQuery(header,
				body);

		SocketClient client = new SocketClient();
		String recvData = client.sendMessage(activity, xmlContent);

		// Posting through the handler moves the reply onto that handler's thread; the reply string
		// is passed on unchanged.
		activity.messageHandler.obtainMessage(0, recvData).sendToTarget();

	}
}
