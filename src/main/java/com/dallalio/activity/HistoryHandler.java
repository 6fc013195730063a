/*
 * Handler that shows the tickets of a TicketListResponse carried as the message object. Messages
 * holding any other object are ignored.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

import com.dallalio.order.TicketListResponse;

class HistoryHandler extends Handler {

	final LotteryBuyHistoryActivity activity;

	HistoryHandler(LotteryBuyHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj instanceof TicketListResponse) {
			TicketListResponse result = (TicketListResponse) msg.obj;
			activity.showHistory(result.tickets);
		}
	}
}
