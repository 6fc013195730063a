/*
 * Sends each button click on the lottery screen to the matching LotteryActivity06 action. While
 * the explain overlay is visible, every click is ignored. The random button shows that overlay and
 * wires its five bet buttons to an OptionClickListener, which hides the overlay again once a
 * choice is made.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.view.View;

import com.dallalio.R;
import com.dallalio.ViewUtils;

class ButtonClickListener implements View.OnClickListener {
	ButtonClickListener(LotteryActivity06 context) {
		activity = context;
	}

	@Override
	public void onClick(View view) {
		// Clicks on the buttons under the overlay do nothing until the user picks a bet count and
		// the overlay is hidden.
		if (activity.explainOverlay != null && activity.explainOverlay.getVisibility() == View.VISIBLE) {
			return;
		}
		switch (view.getId()) {
		case R.id.back:
			activity.onBackPressed();
			break;
		case R.id.rule_btn:
			Intent intent = new Intent(activity, LotteryRuleActivity.class);
			intent.putExtra("lottery_id", activity.lotteryId);
			activity.startActivity(intent);
			break;
		// Selecting all and clearing both change the chosen numbers, so the total text is rebuilt
		// straight after each.
		case R.id.all:
			activity.selectAllNumbers();
			activity.updateTotalText();
			break;
		case R.id.reselect:
			activity.clearAllNumbers();
			activity.updateTotalText();
			break;
		case R.id.buy:
			activity.submitBet();
			break;
		case R.id.random:
			activity.explainOverlay.setVisibility(View.VISIBLE);
			// One listener instance serves all five bet buttons. It is attached again each time
			// the overlay opens.
			View.OnClickListener listener = new OptionClickListener(activity);
			ViewUtils.setViewOnClickListener(activity.explainOverlay, R.id.bet_1, listener);
			ViewUtils.setViewOnClickListener(activity.explainOverlay, R.id.bet_2, listener);
			ViewUtils.setViewOnClickListener(activity.explainOverlay, R.id.bet_3, listener);
			ViewUtils.setViewOnClickListener(activity.explainOverlay, R.id.bet_4, listener);
			ViewUtils.setViewOnClickListener(activity.explainOverlay, R.id.bet_5, listener);
			break;
		}
	}

	private final LotteryActivity06 activity;
}
