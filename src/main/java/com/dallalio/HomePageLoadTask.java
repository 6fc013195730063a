/*
 * Background job that queries the user's bills: run builds a header with the session id and a
 * UserRef with the user id, serialises them with RequestBuilder.buildDualUserBillQuery, sends them
 * through a new SocketClient and posts the raw reply as what 0 to activity.updateHandler.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserRef;
import com.dallalio.util.SocketClient;

class HomePageLoadTask implements Runnable {
	final BillYiJianHomePageActivity activity;

	HomePageLoadTask(final BillYiJianHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HeaderRequest billAddDualRequest = new HeaderRequest();
		billAddDualRequest.setCommandId("");
		billAddDualRequest.setInModeCode("");
		billAddDualRequest.setAcctIdOutcall("");
		String sessionId = DallaLioApp.getInstance().getUserInfo().getSessionId();
		billAddDualRequest.setAppUserId(sessionId);
		billAddDualRequest.setExtraField("");

		UserRef accountObj = new UserRef();
		accountObj.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());

		String content = RequestBuilder.buildDualUserBillQuery(
				billAddDualRequest, accountObj);
		SocketClient mSocket = new SocketClient();


		// run waits here for the reply string before posting it.
		String retVal = mSocket.sendMessage(activity, content);

		Message newMsg = activity.updateHandler.obtainMessage(0, retVal);
		newMsg.sendToTarget();

	}
}
