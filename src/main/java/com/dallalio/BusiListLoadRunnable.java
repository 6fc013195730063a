/*
 * Builds a paged bill query from the filters and page counters stored on BusiQueryListActivity,
 * sends it through SocketClient and posts the reply string as message 0 to the activity's
 * loadHandler. That what 0 with a String in obj is the shape BusiListResultHandler handles.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BillQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class BusiListLoadRunnable implements Runnable {
	final BusiQueryListActivity activity;
	BusiListLoadRunnable(final BusiQueryListActivity a){
		this.activity = a;
	}
	@Override
	public void run() {
		// Null filters become empty strings, so the request is built without null values.
		String type = activity.queryType == null ? "" : activity.queryType;
		String start = activity.startDate == null ? "" : activity.startDate;
		String end = activity.endDate == null ? "" : activity.endDate;
		String num = activity.queryNumber == null ? "" : activity.queryNumber;

		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		header.setExtraField("");

		BillQueryRequest queryRequest = new BillQueryRequest();
		queryRequest.setBeginDate(start);
		queryRequest.setEndDate(end);
		queryRequest.setBusiTypeId(type);
		queryRequest.setBusiParentId("");
		queryRequest.setDealerId(DallaLioApp.getInstance().getUserInfo().getUserId());
		queryRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		queryRequest.setBusiFlowNo("");
		queryRequest.setQueryFlag("");
		queryRequest.setTranFlag("");
		queryRequest.setBusiNumber(num);
		queryRequest.setUserType("3");
		// Page index and size come from the activity's currentPage and pageSize, so currentPage
		// has to be set before this runs to fetch another page.
		queryRequest.setPageIndex(String.valueOf(activity.currentPage));
		queryRequest.setPageSize(String.valueOf(activity.pageSize));
		
		String requestXML = RequestBuilder.buildDataQuery(header, queryRequest);
		SocketClient client = new SocketClient();

		String reply = client.sendMessage(activity, requestXML);
		// The raw reply goes into obj unchanged, including an error reply that starts with '-',
		// for the handler to tell apart.
		Message msg = activity.loadHandler.obtainMessage(0, reply);
		msg.sendToTarget();
	}
}
