/*
 * Network callback for the history query. A response with code 200 for action 3 is forwarded to
 * the activity's historyHandler as the Message object; every other result is dropped.
 */
package com.dallalio.activity;

import android.os.Message;

import com.dallalio.network.AbstractResponseHandler;
import com.dallalio.order.BaseResponse;
import com.dallalio.order.TicketListResponse;

class HistoryResultCallback extends AbstractResponseHandler {

	final LotteryBuyHistoryActivity activity;

	HistoryResultCallback(LotteryBuyHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int finishedAction, int responseCode, BaseResponse response, Object extra) {
		if (responseCode == 200
				&& finishedAction == 3) {
			TicketListResponse ticketResponse = (TicketListResponse) response;
			Message message = new Message();
			message.obj = ticketResponse;
			activity.historyHandler.sendMessage(message);
		}
	}

	/**
	 * Failures produce no message here, so the history shown on screen is not changed by this
	 * callback.
	 */
	@Override
	public void onFailure(int type, Exception reason, Object extra) {

	}
}
