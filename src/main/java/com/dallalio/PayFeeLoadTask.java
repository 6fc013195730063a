/*
 * Background job that requests the pay-fee data: run builds a LOADPAYFEE header with the session
 * id and a UserRef with the user id, serialises them with
 * RequestBuilder.buildDataQueryWhereByBill, sends them over a new SocketClient and posts the raw
 * reply as what 0 to activity.refreshHandler.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserRef;
import com.dallalio.util.SocketClient;

class PayFeeLoadTask implements Runnable {
	final BillYiJianHomePageActivity activity;

	PayFeeLoadTask(final BillYiJianHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HeaderRequest billAddDualRequest = new HeaderRequest();
		billAddDualRequest.setCommandId("LOADPAYFEE");
		billAddDualRequest.setInModeCode("");
		billAddDualRequest.setAcctIdOutcall("");
		String sessionId = DallaLioApp.getInstance().getUserInfo().getSessionId();
		billAddDualRequest.setAppUserId(sessionId);
		billAddDualRequest.setExtraField("");

		UserRef accountObj = new UserRef();
		accountObj.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());

		String content = RequestBuilder.buildDataQueryWhereByBill(
				billAddDualRequest, accountObj);
		SocketClient mSocket = new SocketClient();

		// run waits here for the reply string before posting it.
		String retVal = mSocket.sendMessage(activity, content);

		Message newMsg = activity.refreshHandler.obtainMessage(0, retVal);
		newMsg.sendToTarget();

	}
}
