/*
 * Routes button taps to the activity and drops them while the explanation overlay is visible. The
 * explain button opens the overlay and binds its five choices to Lottery13NumberClickListener.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.view.View;

import com.dallalio.R;
import com.dallalio.ViewUtils;

class Lottery13ButtonClickListener implements View.OnClickListener {
	
	private final LotteryActivity13 activity;

	Lottery13ButtonClickListener(LotteryActivity13 ac){
		activity = ac;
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
			// LotteryRuleActivity uses this id for its title and to load the rule page.
			intent.putExtra("lottery_id", activity.lotteryId);
			activity.startActivity(intent);
			break;
		case R.id.lottery_button_auto:
			// No total or count refresh follows auto or clear here, unlike
			// Lottery12ButtonClickListener, which calls update methods after both.
			activity.randomPick();
			break;
		case R.id.lottery_button_clear:
			activity.clearSelection();
			break;
		case R.id.lottery_button_explain:	
			activity.overlayView.setVisibility(View.VISIBLE);
			// A new listener is bound each time the overlay opens.
			Lottery13NumberClickListener clickListener = new Lottery13NumberClickListener(activity);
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
