/*
 * Dispatches the screen's buttons to the activity and ignores them while the explanation layer is
 * visible. Auto sets isSpecialBet, normalizes the selections and shows the cost, while clear hides
 * all rows and refreshes the view.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.view.View;

import com.dallalio.R;
import com.dallalio.ViewUtils;

class Lottery15ButtonClickListener implements View.OnClickListener {
	
	private final LotteryActivity15 activity;

	Lottery15ButtonClickListener(LotteryActivity15 act){
		activity = act;
	}

	@Override
	public void onClick(View v) {	
		// ignore clicks while the explanation layer is shown
		if(null != activity.explainLayer){
			if(activity.explainLayer.getVisibility() == View.VISIBLE){
				return;
			}
		}
		switch(v.getId()){
		case R.id.common_back:
			activity.onBackPressed();
			break;
		case R.id.common_title_right:
			Intent intent = new Intent(activity, LotteryRuleActivity.class);
			// LotteryRuleActivity reads this id to build its title and the path of its rule page.
			intent.putExtra("lottery_id", activity.lotteryId);
			activity.startActivity(intent);
			break;
		case R.id.lottery_button_auto:
			// Set before normalizeSelections runs, and a later manual tap in a grid resets it to
			// false.
			activity.isSpecialBet = true;
			activity.normalizeSelections();
			activity.showTotalCost();
			break;
		case R.id.lottery_button_clear:
			activity.hideAllRows();
			activity.refreshView();
			break;
		case R.id.lottery_button_explain:
			activity.explainLayer.setVisibility(View.VISIBLE);
			// The layer's five choices are bound to a new Lottery15NumberClickListener each time
			// it opens.
			Lottery15NumberClickListener clickListener = new Lottery15NumberClickListener(activity);
			ViewUtils.setViewOnClickListener(activity.explainLayer, R.id.lottery_demo_one, clickListener);
			ViewUtils.setViewOnClickListener(activity.explainLayer, R.id.common_menu_pair, clickListener);
			ViewUtils.setViewOnClickListener(activity.explainLayer, R.id.common_menu_triple, clickListener);
			ViewUtils.setViewOnClickListener(activity.explainLayer, R.id.common_menu_quad, clickListener);
			ViewUtils.setViewOnClickListener(activity.explainLayer, R.id.common_menu_penta, clickListener);
			break;
		case R.id.lottery_button_confirm:
			activity.submitBet();
			break;
		}	
	}

}
