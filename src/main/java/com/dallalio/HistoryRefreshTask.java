/*
 * Builds the recharge-record query on a worker thread, sends it over the socket and posts the raw
 * reply to the screen's updateHandler.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.TimeRangeRequest;
import com.dallalio.util.SocketClient;

/**
 * 查询充值记录的线程：起止日期取两个日期按钮上的文字
 */
class HistoryRefreshTask implements Runnable {
	final AccountHistoryActivity activity;

	HistoryRefreshTask(AccountHistoryActivity activity) {
		this.activity = activity;
	}

	public void run() {
		HeaderRequest headerRequest = new HeaderRequest();
		headerRequest.setCommandId("");
		headerRequest.setInModeCode("");
		headerRequest.setAcctIdOutcall("");
		headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		TimeRangeRequest timeRangeRequest = new TimeRangeRequest();
		timeRangeRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		// The dates are the button texts set by StartDateSetListener and EndDateSetListener, in
		// year-month-day form without zero padding, so the server receives exactly what the
		// buttons show.
		timeRangeRequest.setStartTime(activity.startDateButton.getText().toString());
		timeRangeRequest.setEndTime(activity.endDateButton.getText().toString());
		String message = RequestBuilder.buildRechargeRecordQuery(headerRequest, timeRangeRequest);
		// This call blocks until the server answers, which is why this runs as a Runnable off the
		// main thread.
		String response = new SocketClient().sendMessage(activity, message);
		// what 0 carries the reply string to HistoryUpdateHandler, which parses it on the main
		// thread.
		activity.updateHandler.obtainMessage(0, response).sendToTarget();
	}
}
