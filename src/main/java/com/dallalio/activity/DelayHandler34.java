/*
 * Handler that, on any message, calls LotteryActivity34.startBetActivity(1), as the randomOne
 * button does; the message content is ignored.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

class DelayHandler34 extends Handler {

	final LotteryActivity34 activity;

	DelayHandler34(LotteryActivity34 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.startBetActivity(1);
	}
}
