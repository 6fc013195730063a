/*
 * Dispatches the screen's buttons to the activity and ignores them while the overlay is visible.
 * Auto and clear both follow the activity call with updateTotal and updateAllCounts, so the labels
 * and the total reflect the new grids.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.view.View;

import com.dallalio.R;
import com.dallalio.ViewUtils;

class Lottery12ButtonClickListener implements View.OnClickListener {
	
	private final LotteryActivity12 activity;

	Lottery12ButtonClickListener(LotteryActivity12 act){
		activity = act;
	}

	@Override
	public void onClick(View v) {	
		// ignore clicks while the explanation overlay is shown
		if(null != activity.overlayView){
			if(activity.overlayView.getVisibility() == View.VISIBLE){
				return;
			}
		}
		switch(v.getId()){
		case R.id.common_back:
			activity.onBackPressed();
			break;
		case R.id.common_title_right:
			Intent intent = new Intent(activity, LotteryRuleActivity.class);
			intent.putExtra("lottery_id", activity.lotteryId);
			activity.startActivity(intent);
			break;
		case R.id.lottery_button_auto:
			// Set before autoFillGrids runs, and Lottery12BallItemClickListener resets it to false
			// on the next manual tap.
			activity.pairOnly = true;
			activity.autoFillGrids();
			activity.updateTotal();
			activity.updateAllCounts();
			break;
		case R.id.lottery_button_clear:
			activity.resetSelection();
			activity.updateTotal();
			activity.updateAllCounts();
			break;
		case R.id.lottery_button_explain:
			activity.overlayView.setVisibility(View.VISIBLE);
			// A new Lottery12NumberClickListener is attached to the five overlay choices each time
			// the overlay opens.
			Lottery12NumberClickListener clickListener = new Lottery12NumberClickListener(activity);
			ViewUtils.setViewOnClickListener(activity.overlayView, R.id.lottery_demo_one, clickListener);
			ViewUtils.setViewOnClickListener(activity.overlayView, R.id.common_menu_pair, clickListener);
			ViewUtils.setViewOnClickListener(activity.overlayView, R.id.common_menu_triple, clickListener);
			ViewUtils.setViewOnClickListener(activity.overlayView, R.id.common_menu_quad, clickListener);
			ViewUtils.setViewOnClickListener(activity.overlayView, R.id.common_menu_penta, clickListener);
			break;
		case R.id.lottery_button_confirm:
			activity.submitBet();
			break;
		}	
	}

}
