/*
 * Dispatches toolbar clicks on LotteryActivity34: the rule page, clearing or auto-filling all
 * zones, opening the quick-pick panel, submitting, and going back. While the help panel is
 * visible, every toolbar click is ignored until PickCountClickListener34 hides it. Clearing and
 * auto-fill are each followed by updateTotalCost so the shown cost matches the zones.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.view.View;

import com.dallalio.R;
import com.dallalio.ViewUtils;

class ToolbarClickListener34 implements View.OnClickListener {

	final LotteryActivity34 activity;

	ToolbarClickListener34(LotteryActivity34 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (null != activity.helpPanel && View.VISIBLE == activity.helpPanel.getVisibility())
			return;

		switch (v.getId()) {
		case R.id.lotteryRule:
			Intent intent = new Intent(activity, LotteryRuleActivity.class);
			// The rule page receives the activity's lotteryId under "lottery_id".
			intent.putExtra("lottery_id", activity.lotteryId);
			activity.startActivity(intent);
			break;
		case R.id.pickerClear:
			activity.clearAllZones();
			activity.updateTotalCost();
			break;
		case R.id.pickerAutoFill:
			activity.autoFillBalls();
			activity.updateTotalCost();
			break;
		case R.id.pickerFasterBet:
			// Each time the panel opens, a new PickCountClickListener34 is bound to its five count
			// buttons.
			activity.helpPanel.setVisibility(View.VISIBLE);
			PickCountClickListener34 pickCountClickListener = new PickCountClickListener34(activity);
			ViewUtils.setViewOnClickListener(activity.helpPanel, R.id.randomOne, pickCountClickListener);
			ViewUtils.setViewOnClickListener(activity.helpPanel, R.id.randomTwo, pickCountClickListener);
			ViewUtils.setViewOnClickListener(activity.helpPanel, R.id.randomThree, pickCountClickListener);
			ViewUtils.setViewOnClickListener(activity.helpPanel, R.id.randomFour, pickCountClickListener);
			ViewUtils.setViewOnClickListener(activity.helpPanel, R.id.randomFive, pickCountClickListener);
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
