/*
 * Builds a request header and a body holding the current user's ids, turns them into XML through
 * RequestBuilder and sends it with a SocketClient. The reply string is then posted to the
 * activity's updateHandler as a what-0 message.
 */
package com.dallalio;

import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserIdRequest2;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.util.SocketClient;

/**
 * Sends the balance query and passes the reply to the activity.
 */
class BalanceRequestRunnable implements Runnable {

	final MainActivity activity;

	BalanceRequestRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		// Both ids are read from the shared user info when run starts, so they belong to whoever
		// is logged in at that moment.
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo()
				.getAppUserId());
		header.setExtraField("");

		UserIdRequest2 body = new UserIdRequest2();
		body.setUserId(DallaLioApp.getInstance()
				.getUserInfo().getUserId());

		String xmlContent = RequestBuilder.buildLotteryBalanceQuery(header,
				body);

		SocketClient client = new SocketClient();
		String recvData = client.sendMessage(activity, xmlContent);

		// Posting through the handler moves the reply onto the handler's thread, where its views
		// can be updated; the reply string is passed on unchanged.
		activity.updateHandler.obtainMessage(0, recvData).sendToTarget();

	}
}
