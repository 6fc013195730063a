/*
 * Starts a single buy with startBuy(1) whenever any message arrives, and does not read the
 * message.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

class Lottery15DelayHandler extends Handler {
	
	private final LotteryActivity15 activity;
	
	Lottery15DelayHandler(LotteryActivity15 act){
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.startBuy(1);
	}

}
