/*
 * Background job that queries the arrears for the typed account number. It builds a header and a
 * BusiQueryRequest for business type G01001 in the user's area, sends them with SocketClient and
 * posts the reply to balanceHandler as message 0.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class PrepayRunnable implements Runnable {
	final GasActivity activity;

	PrepayRunnable(GasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		
		BusiQueryRequest busi = new BusiQueryRequest();
		busi.setBusiTypeId("G01001");
		busi.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		busi.setBusiNumber(activity.amountInput.getText().toString());
		busi.setPayFee("");
		busi.setAgentId("");
		busi.setQueryDockingId("");
		busi.setCurrentPage("");
		busi.setPageSize("");
		busi.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		busi.setStartDate("");
		busi.setEndDate("");
		
		String request = RequestBuilder.buildArrearsPayFeeQuery(header, busi);
		String result = new SocketClient().sendMessage(activity, request);

		Message msg = activity.balanceHandler.obtainMessage(0, result);
		msg.sendToTarget();
	}
}
