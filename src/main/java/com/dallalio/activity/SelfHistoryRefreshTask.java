/*
 * Timer task that sends an empty message (what 0) to the activity's handler each run, moving the
 * work onto the handler's thread.
 */
package com.dallalio.activity;

import java.util.TimerTask;

class SelfHistoryRefreshTask extends TimerTask {
	final LotteryBuyHistorySelfActivity activity;
	
	SelfHistoryRefreshTask(LotteryBuyHistorySelfActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.handler.sendEmptyMessage(0);
	}
}
