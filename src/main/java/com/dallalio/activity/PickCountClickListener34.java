/*
 * Handles the five quick-pick buttons in the help panel of LotteryActivity34, passing counts 1 to
 * 5 to startBetActivity.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class PickCountClickListener34 implements View.OnClickListener {

	final LotteryActivity34 activity;

	PickCountClickListener34(LotteryActivity34 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.randomOne:
			activity.startBetActivity(1);
			break;
		case R.id.randomTwo:
			activity.startBetActivity(2);
			break;
		case R.id.randomThree:
			activity.startBetActivity(3);
			break;
		case R.id.randomFour:
			activity.startBetActivity(4);
			break;
		case R.id.randomFive:
			activity.startBetActivity(5);
			break;
		default:
			break;
		}

		// The panel is hidden after any click, even one on another view, which lets
		// ToolbarClickListener34 respond to clicks again.
		if (null != activity.helpPanel)
			activity.helpPanel.setVisibility(View.INVISIBLE);
	}
}
