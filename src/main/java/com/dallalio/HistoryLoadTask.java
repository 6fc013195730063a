/*
 * A Runnable that builds a bill history query from the current app user id and user id, then sends
 * it through SocketClient, passing the history list as the context. It posts the reply string
 * unchanged to that list's updateHandler with what 0.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserIdQueryRequest;
import com.dallalio.util.SocketClient;

class HistoryLoadTask implements Runnable {
	final BillYiJianHistoryList historyList;
	
	HistoryLoadTask(BillYiJianHistoryList historyList) {
		this.historyList = historyList;
	}
	
	@Override
	public void run() {
		HeaderRequest headerRequest = new HeaderRequest();
		headerRequest.setCommandId("");
		headerRequest.setInModeCode("");
		headerRequest.setAcctIdOutcall("");
		headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		headerRequest.setExtraField("");
		UserIdQueryRequest userIdQueryRequest = new UserIdQueryRequest();
		userIdQueryRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		
		String sendXML = RequestBuilder.buildDualUserBillHistoryQuery(headerRequest, userIdQueryRequest);
		SocketClient socketClient = new SocketClient();
		String retXML = socketClient.sendMessage(historyList, sendXML);
		historyList.updateHandler.obtainMessage(0, retXML).sendToTarget();
	}
}
