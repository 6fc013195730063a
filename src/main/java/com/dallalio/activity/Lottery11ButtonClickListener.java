/*
 * Dispatches the screen's buttons to the activity and blocks them while the overlay is visible.
 * The overlay's five choices are handled by Lottery11NumberClickListener.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.view.View;

import com.dallalio.R;
import com.dallalio.ViewUtils;

class Lottery11ButtonClickListener implements View.OnClickListener {
	
	private final LotteryActivity11 activity;

	Lottery11ButtonClickListener(LotteryActivity11 act){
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
			// No lottery_id extra is put here, so LotteryRuleActivity falls back to its default id
			// of 11.
			Intent intent = new Intent(activity, LotteryRuleActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.lottery_button_auto:
			// No count or total update follows auto or clear here, unlike
			// Lottery08ButtonClickListener, which calls updateTotalText after both.
			activity.randomPick();
			break;
		case R.id.lottery_button_clear:
			activity.clearSelection();
			break;
		case R.id.lottery_button_explain:	
			activity.overlayView.setVisibility(View.VISIBLE);
			// A new number listener is bound each time the overlay opens.
			Lottery11NumberClickListener clickListener = new Lottery11NumberClickListener(activity);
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
