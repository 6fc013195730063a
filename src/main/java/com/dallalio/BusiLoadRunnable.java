/*
 * Builds an arrears query for BusiActivity with the user's app id, area code and user id, always
 * for page 1 with 20 entries, sends it through SocketClient and posts the reply as message 0 to
 * the activity's messageHandler.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderQueryRequest;
import com.dallalio.util.SocketClient;

class BusiLoadRunnable implements Runnable {

	final BusiActivity activity;

	BusiLoadRunnable(final BusiActivity a) {
		this.activity = a;
	}

	@Override
	public void run() {

		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		header.setExtraField("");

		OrderQueryRequest orderReq = new OrderQueryRequest();
		orderReq.setBusiTypeId("");
		orderReq.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());

		if (!("").equals("")) {
			orderReq.setBusinessNumber("");
		} else {
			orderReq.setBusinessNumber("");
		}

		orderReq.setPayFee("0");
		orderReq.setAgentId("0");
		orderReq.setQueryDockingId("");
		orderReq.setCurrentPage("1");
		orderReq.setPageSize("20");
		orderReq.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		orderReq.setStartDate("");
		orderReq.setEndDate("");

		String requestXML = RequestBuilder.buildArrearsQuery(header, orderReq);

		SocketClient client = new SocketClient();

		String reply = client.sendMessage(this.activity, requestXML);

		// The reply is passed unchanged in obj, the form BusiResultHandler reads for what 0, where
		// a leading '-' marks an error code.
		Message msg = activity.messageHandler.obtainMessage(0, reply);
		msg.sendToTarget();
	}
}
