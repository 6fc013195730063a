/*
 * Routes taps on the screen's buttons to the activity: back, rule page, auto pick, clear, explain
 * overlay and confirm. While the overlay is visible every tap here is dropped, and only the
 * overlay's own listener hides it again.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.view.View;

import com.dallalio.R;
import com.dallalio.ViewUtils;

class Lottery08ButtonClickListener implements View.OnClickListener {
	
	private final LotteryActivity08 activity;

	Lottery08ButtonClickListener(LotteryActivity08 act){
		activity = act;
	}

	@Override
	public void onClick(View v) {	
		// ignore clicks while the explanation overlay is shown
		if(null != activity.explainOverlay){
			// INVISIBLE counts as hidden, so taps resume once Lottery08NumberClickListener hides
			// the overlay.
			if(activity.explainOverlay.getVisibility() == View.VISIBLE){
				return;
			}
		}
		switch(v.getId()){
		case R.id.common_back:
			activity.onBackPressed();
			break;
		case R.id.common_title_right:
			Intent intent = new Intent(activity, LotteryRuleActivity.class);
			// LotteryRuleActivity reads this extra to pick its title and its rule page.
			intent.putExtra("lottery_id", activity.lotteryId);
			activity.startActivity(intent);
			break;
		case R.id.lottery_button_auto:
			activity.selectAllNumbers();
			// Both auto and clear refresh the total right after changing the selection, so the
			// shown total matches the grid.
			activity.updateTotalText();
			break;
		case R.id.lottery_button_clear:
			activity.clearAllNumbers();
			activity.updateTotalText();
			break;
		case R.id.lottery_button_explain:
			activity.explainOverlay.setVisibility(View.VISIBLE);
			// A fresh listener is attached each time the overlay opens, and each of the five
			// choices maps to a count from 1 to 5.
			Lottery08NumberClickListener clickListener = new Lottery08NumberClickListener(activity);
			ViewUtils.setViewOnClickListener(activity.explainOverlay, R.id.lottery_demo_one, clickListener);
			ViewUtils.setViewOnClickListener(activity.explainOverlay, R.id.common_menu_pair, clickListener);
			ViewUtils.setViewOnClickListener(activity.explainOverlay, R.id.common_menu_triple, clickListener);
			ViewUtils.setViewOnClickListener(activity.explainOverlay, R.id.common_menu_quad, clickListener);
			ViewUtils.setViewOnClickListener(activity.explainOverlay, R.id.common_menu_penta, clickListener);
			break;
		case R.id.lottery_button_confirm:
			activity.submitBet();
			break;
		}	
	}

}
