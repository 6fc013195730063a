/*
 * Click listener for LotteryBuyHistorySelfActivity that treats any click as the system back
 * action.
 */
package com.dallalio.activity;

import android.view.View;

class SelfHistoryBackListener implements View.OnClickListener {
	final LotteryBuyHistorySelfActivity activity;
	
	SelfHistoryBackListener(LotteryBuyHistorySelfActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		this.activity.onBackPressed();
	}
}
