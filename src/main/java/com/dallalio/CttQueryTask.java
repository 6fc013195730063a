/*
 * Worker-thread body of the arrears query. It builds a header with the current app user id and a
 * BusiQueryRequest of business type "T04001" for the number typed in cardEdit, in the user's area
 * code. RequestBuilder turns both into the query request, and SocketClient sends it. The raw reply
 * is posted to activity.payHandler as message 0.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class CttQueryTask implements Runnable{
	final CTTActivity activity;
	CttQueryTask(CTTActivity activity){
		this.activity= activity;
	}
	@Override
	public void run() {
		 
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		
		BusiQueryRequest legerRequest = new BusiQueryRequest();
		
		legerRequest.setBusiTypeId("T04001");
		legerRequest.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		// The number is read straight from the EditText on this worker thread; no length check is
		// made here.
		legerRequest.setBusiNumber(activity.cardEdit.getText().toString());
		legerRequest.setPayFee("");
		legerRequest.setAgentId("");
		legerRequest.setQueryDockingId("");
		legerRequest.setCurrentPage("");
		
		legerRequest.setPageSize("");
		legerRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		
		legerRequest.setStartDate("");
		
		legerRequest.setEndDate("");
 
		String queryRequestXml = RequestBuilder.buildArrearsPayFeeQuery(header,
				legerRequest);
		String queryResponseXml = new SocketClient().sendMessage( 
				activity, queryRequestXml);

		// The reply is passed unparsed; the receiving handler checks it for an error code and
		// decodes it.
		activity.payHandler.obtainMessage(0, queryResponseXml).sendToTarget();
		
	}

}
