/*
 * Click listener for LotteryBuyHistoryPartnerActivity that treats any click as the system back
 * action.
 */
package com.dallalio.activity;

import android.view.View;

class PartnerHistoryBackListener implements View.OnClickListener {
	final LotteryBuyHistoryPartnerActivity activity;
	
	PartnerHistoryBackListener(LotteryBuyHistoryPartnerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		this.activity.onBackPressed();
	}
}
