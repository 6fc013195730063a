/*
 * Starts a quick buy with a count of 1 for every message it receives, whatever the message holds.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
	ResultHandler(LotteryActivity06 context) {
		activity = context;
	}

	@Override
	public void handleMessage(Message message) {
		activity.launchQuickBuy(1);
	}

	private final LotteryActivity06 activity;
}
