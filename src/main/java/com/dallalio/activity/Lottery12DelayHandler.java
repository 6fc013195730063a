/*
 * Places a single bet of count 1 when any message arrives, ignoring what the message holds.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

class Lottery12DelayHandler extends Handler {
	
	private final LotteryActivity12 activity;
	
	Lottery12DelayHandler(LotteryActivity12 act){
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.placeBet(1);
	}

}
