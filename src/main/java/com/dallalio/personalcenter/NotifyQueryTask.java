/*
 * Runs on a worker thread to fetch the user's messages. It builds a header with the customer id
 * and a request with the account number, serializes them through RequestBuilder, sends them with
 * SocketClient and posts the reply to the activity's queryHandler with what 0.
 */
package com.dallalio.personalcenter;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserIdRequest;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.util.SocketClient;

class NotifyQueryTask implements Runnable {
	final MessgeNotifyActiviy activity;

	NotifyQueryTask(MessgeNotifyActiviy paramSettingsActivity) {
		this.activity = paramSettingsActivity;
	}

	@Override
	public void run() {

		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo()
				.getCustomerId());
		header.setExtraField("");
		UserIdRequest userInfo = new UserIdRequest();
		userInfo.setUserId(DallaLioApp.getInstance().getUserInfo()
				.getAccountNo());

		String param = RequestBuilder.buildUserMessageQuery(header, userInfo);

		SocketClient client = new SocketClient();
		String body = client.sendMessage(activity, param);
		this.activity.queryHandler.obtainMessage(0, body).sendToTarget();
	}
}
