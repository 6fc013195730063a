/*
 * Starts a single quick buy through startQuickBuy(1) when any message arrives.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

class Lottery13DelayHandler extends Handler {
	
	private final LotteryActivity13 activity;
	
	Lottery13DelayHandler(LotteryActivity13 ac){
		activity = ac;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.startQuickBuy(1);
	}

}
