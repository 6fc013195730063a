/*
 * Handles the five quick-pick buttons in the overlay of LotteryActivity88, passing counts 1 to 5
 * to openBuyPage.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class PickCountClickListener88 implements View.OnClickListener {

	final LotteryActivity88 activity;

	PickCountClickListener88(LotteryActivity88 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.randomOne:
			activity.openBuyPage(1);
			break;
		case R.id.randomTwo:
			activity.openBuyPage(2);
			break;
		case R.id.randomThree:
			activity.openBuyPage(3);
			break;
		case R.id.randomFour:
			activity.openBuyPage(4);
			break;
		case R.id.randomFive:
			activity.openBuyPage(5);
			break;
		default:
			break;
		}

		// The overlay is hidden after any click, which lets ToolbarClickListener88 respond to
		// clicks again.
		if (null != activity.overlayView) {
			activity.overlayView.setVisibility(View.INVISIBLE);
		}
	}
}
