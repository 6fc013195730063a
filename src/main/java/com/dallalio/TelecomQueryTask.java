/*
 * Builds the bill query for the typed phone number on a worker thread, sends it, and posts the raw
 * reply to activity.resultHandler as what code 0. The query uses the same business type code as
 * the payment request and identifies the user by the stored app user id, user id and area code.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

/**
 * 向服务器发送与接受数据的线程
 * 
 */
class TelecomQueryTask implements Runnable
{
	final TelecomActivity activity;

	TelecomQueryTask(TelecomActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

		BusiQueryRequest busiQuery = new BusiQueryRequest();
		busiQuery.setBusiTypeId("T03001");
		busiQuery.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		busiQuery.setBusiNumber(this.activity.phoneInput.getText().toString());
		busiQuery.setPayFee("");
		// The agent id is the spinner's zero-based position as text, so the third entry sends "2".
		busiQuery.setAgentId(String.valueOf(this.activity.typeSpinner.getSelectedItemPosition()));
		busiQuery.setQueryDockingId("");
		busiQuery.setCurrentPage("");
		busiQuery.setPageSize("");
		busiQuery.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		busiQuery.setStartDate("");
		busiQuery.setEndDate("");

		String requestXml = RequestBuilder.buildArrearsPayFeeQuery(header, busiQuery);
		SocketClient socketClient = new SocketClient();
		String responseXml = socketClient.sendMessage(this.activity, requestXml);

		this.activity.resultHandler.obtainMessage(0, responseXml).sendToTarget();
	}

}
