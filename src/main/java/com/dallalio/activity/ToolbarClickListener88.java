/*
 * Dispatches toolbar clicks on LotteryActivity88: the rule page, clearing or quick-picking bets,
 * opening the quick-pick overlay, submitting, and going back. While the overlay is visible, every
 * toolbar click is ignored until PickCountClickListener88 hides it. Clearing and quick pick are
 * each followed by updateTotalCostText so the shown cost matches the selection.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.view.View;

import com.dallalio.R;
import com.dallalio.ViewUtils;

class ToolbarClickListener88 implements View.OnClickListener {

	final LotteryActivity88 activity;

	ToolbarClickListener88(LotteryActivity88 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (null != activity.overlayView && View.VISIBLE == activity.overlayView.getVisibility())
			return;

		switch (v.getId()) {
		case R.id.lotteryRule:
			Intent intent = new Intent(activity, LotteryRuleActivity.class);
			// The rule page receives the activity's lotteryId under "lottery_id".
			intent.putExtra("lottery_id", activity.lotteryId);
			activity.startActivity(intent);
			break;
		case R.id.pickerClear:
			activity.clearBets();
			activity.updateTotalCostText();
			break;
		case R.id.pickerAutoFill:
			activity.quickPick();
			activity.updateTotalCostText();
			break;
		case R.id.pickerFasterBet:
			// Each time the overlay opens, a new PickCountClickListener88 is bound to its five
			// count buttons.
			activity.overlayView.setVisibility(View.VISIBLE);
			PickCountClickListener88 pickCountClickListener = new PickCountClickListener88(activity);
			ViewUtils.setViewOnClickListener(activity.overlayView, R.id.randomOne, pickCountClickListener);
			ViewUtils.setViewOnClickListener(activity.overlayView, R.id.randomTwo, pickCountClickListener);
			ViewUtils.setViewOnClickListener(activity.overlayView, R.id.randomThree, pickCountClickListener);
			ViewUtils.setViewOnClickListener(activity.overlayView, R.id.randomFour, pickCountClickListener);
			ViewUtils.setViewOnClickListener(activity.overlayView, R.id.randomFive, pickCountClickListener);
			break;
		case R.id.submitBet:
			activity.submitBet();
			break;
		case R.id.navReturn:
			activity.onBackPressed();
			break;
		default:
			break;
		}
	}
}
