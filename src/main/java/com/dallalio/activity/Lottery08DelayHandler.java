/*
 * Starts a single quick buy on the activity when any message arrives, whatever its what or
 * arguments.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

class Lottery08DelayHandler extends Handler {

	private final LotteryActivity08 activity;
	
	Lottery08DelayHandler(LotteryActivity08 act){
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.launchQuickBuy(1);
	}

}
