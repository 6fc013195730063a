/*
 * Handles a choice in the explain overlay. Buttons bet_1 to bet_5 start a quick buy with a count
 * of 1 to 5, and then the overlay is hidden.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class OptionClickListener implements View.OnClickListener {
	OptionClickListener(LotteryActivity06 context) {
		activity = context;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bet_1:
			activity.launchQuickBuy(1);
			break;
		case R.id.bet_2:
			activity.launchQuickBuy(2);
			break;
		case R.id.bet_3:
			activity.launchQuickBuy(3);
			break;
		case R.id.bet_4:
			activity.launchQuickBuy(4);
			break;
		case R.id.bet_5:
			activity.launchQuickBuy(5);
			break;
		}

		// The overlay is hidden for every click, even one whose id matches no case. Once it is
		// hidden, ButtonClickListener accepts clicks again.
		if (activity.explainOverlay != null) {
			activity.explainOverlay.setVisibility(View.INVISIBLE);
		}
	}

	private final LotteryActivity06 activity;
}
