/*
 * Starts a single quick buy when any message arrives, and does not read the message itself.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

class Lottery11DelayHandler extends Handler {
	
	private final LotteryActivity11 activity;
	
	Lottery11DelayHandler(LotteryActivity11 act){
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.quickBuy(1);
	}

}
