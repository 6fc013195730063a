/*
 * Background job that sends one add-bill-history request. run builds a header with the session id
 * and an InfoRequest with the user id and the bill's quoted user id, serialises them with
 * RequestBuilder, sends them through a new SocketClient and posts the raw reply as what 0 to
 * activity.refreshHandler.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.bill.BillQuery;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.InfoRequest;
import com.dallalio.util.SocketClient;

class BillItemQueryTask implements Runnable {
	private BillQuery item;
	private int index;
	final BillYiJianHistoryList activity;

	public BillItemQueryTask(final BillYiJianHistoryList activity, BillQuery item, int index) {
		this.activity = activity;
		this.item = item;
		this.index = index;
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

		InfoRequest dualUserModify = new InfoRequest();
		dualUserModify.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());

		// The id is wrapped in single quotes, e.g. user id 42 becomes '42'.
		String infoId = "'" + item.getUserId() + "'";
		dualUserModify.setInfoId(infoId);

		String content = RequestBuilder.buildAddDualUserBillHistory(
				billAddDualRequest, dualUserModify);
		SocketClient mSocket = new SocketClient();


		// sendMessage returns the reply string, so run waits for the round trip before posting.
		String retVal = mSocket.sendMessage(activity, content);

		Message newMsg = activity.refreshHandler.obtainMessage(0, retVal);
		newMsg.sendToTarget();
	}
}
