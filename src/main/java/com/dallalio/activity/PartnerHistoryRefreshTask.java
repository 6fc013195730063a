/*
 * Timer task that posts an empty message (what 0) to the activity's handler on each run, moving
 * the tick onto the handler's thread.
 */
package com.dallalio.activity;

import java.util.TimerTask;

class PartnerHistoryRefreshTask extends TimerTask {
	final LotteryBuyHistoryPartnerActivity activity;
	
	PartnerHistoryRefreshTask(LotteryBuyHistoryPartnerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.handler.sendEmptyMessage(0);
	}
}
