/*
 * Background job for one arrears query of a bill number. code is sent as the business number and
 * keyword as the business type, together with the user's area code and user id, pay fee "0" and
 * page fields "0"; RequestBuilder serialises them and a new SocketClient sends them. The raw reply
 * goes to activity.payHandler under the what value the caller chose.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class QueryTask implements Runnable {
	final BillYiJianMainActivity activity;
	private final String code;
	private final String keyword;
	private final int messageWhat;
	
	QueryTask(final BillYiJianMainActivity activity, final String code, final String keyword, int messageWhat){
		this.activity = activity;
		this.code = code;
		this.keyword = keyword;
		this.messageWhat = messageWhat;
	}
	
	@Override
	public void run() {
		String message = this.code;

		HeaderRequest headerObj = new HeaderRequest();
		headerObj.setCommandId("");
		headerObj.setInModeCode("");
		headerObj.setAcctIdOutcall("");
		String sessionId = DallaLioApp.getInstance().getUserInfo().getSessionId();
		headerObj.setAppUserId(sessionId);

		BusiQueryRequest queryObj = new BusiQueryRequest();
		queryObj.setBusiTypeId(this.keyword);
		queryObj.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		queryObj.setBusiNumber(message);
		queryObj.setPayFee("0");
		queryObj.setAgentId("0");
		// Only busi types containing T03 are checked, and they need a non-empty code:
		// codePointAt(0) throws StringIndexOutOfBoundsException on an empty one.
		if (keyword.contains("T03")) {
			// Numbers starting with an ASCII letter get the agent flag
			int first = message.codePointAt(0);
			// Example: code "A123" starts with code point 65 and gets agent "1"; "0123" starts
			// with 48 and keeps "0".
			if ((first >= 65 && first <= 90) || (first >= 97 && first <= 122)) {
				queryObj.setAgentId("1");
			}
		}
		queryObj.setQueryDockingId("");
		queryObj.setCurrentPage("0");
		queryObj.setPageSize("0");
		queryObj.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		queryObj.setStartDate("");
		queryObj.setEndDate("");

		String content = RequestBuilder.buildArrearsPayFeeQuery(headerObj,
				queryObj);

		SocketClient mSocket = new SocketClient();
		String result =  mSocket.sendMessage(activity, content);

		activity.payHandler.obtainMessage( messageWhat, result ).sendToTarget();
	}
}
