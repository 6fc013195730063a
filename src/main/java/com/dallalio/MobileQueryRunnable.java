/*
 * Runs off the UI thread to query a mobile number. It fills a header and a BusiQueryRequest with
 * business type T01001, the user's area code and login name, and the typed phone number. It builds
 * the XML with buildArrearsPayFeeQuery, sends it through SocketClient, and posts the raw reply to
 * payHandler as message 0.
 */
package com.dallalio;

import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.util.SocketClient;

class MobileQueryRunnable implements Runnable {
	final MobileActivity activity;

	MobileQueryRunnable(MobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HeaderRequest h = new HeaderRequest();
		h.setCommandId("");
		h.setInModeCode("");
		h.setAcctIdOutcall("");
		h.setAppUserId(DallaLioApp.getInstance().getUserInfo().getUserId());

		BusiQueryRequest b = new BusiQueryRequest();
		// T01001 is the same business type that the payment record sends.
		b.setBusiTypeId("T01001");
		b.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		b.setBusiNumber(activity.phoneInput.getText().toString());
		b.setPayFee("");
		b.setAgentId("");
		b.setQueryDockingId("");
		b.setCurrentPage("");
		b.setPageSize("");
		b.setUserId(DallaLioApp.getInstance().getUserInfo().getLoginName());
		b.setStartDate("");
		b.setEndDate("");

		String xmlData = RequestBuilder.buildArrearsPayFeeQuery(h, b);

		SocketClient client = new SocketClient();
		String strResult = client.sendMessage(activity, xmlData);

		activity.payHandler.obtainMessage(0, strResult).sendToTarget();
	}
}
