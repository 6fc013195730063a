/*
 * Click handler for the purchase history screen: the return button goes back, the query button
 * reloads the history, and other views are ignored.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class HistoryClickListener implements View.OnClickListener {

	final LotteryBuyHistoryActivity activity;

	HistoryClickListener(LotteryBuyHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navReturn:
			activity.onBackPressed();
			break;
		case R.id.query:
			activity.loadHistory();
			break;
		default:
			break;
		}
	}
}
