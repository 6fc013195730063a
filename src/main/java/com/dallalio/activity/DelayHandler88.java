/*
 * Handler that, on any message, calls LotteryActivity88.openBuyPage(1), as the randomOne button
 * does; the message content is ignored.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

class DelayHandler88 extends Handler {

	final LotteryActivity88 activity;

	DelayHandler88(LotteryActivity88 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.openBuyPage(1);
	}
}
