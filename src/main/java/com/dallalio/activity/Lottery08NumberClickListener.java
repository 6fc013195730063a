/*
 * Handles the five choices in the explanation overlay, passing 1 to 5 to launchQuickBuy for one,
 * pair, triple, quad and penta.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class Lottery08NumberClickListener implements View.OnClickListener {
	
	private final LotteryActivity08 activity;

	Lottery08NumberClickListener(LotteryActivity08 act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {		
		switch(v.getId()){
		case R.id.lottery_demo_one:
			activity.launchQuickBuy(1);
			break;
		case R.id.common_menu_pair:
			activity.launchQuickBuy(2);
			break;
		case R.id.common_menu_triple:
			activity.launchQuickBuy(3);
			break;
		case R.id.common_menu_quad:
			activity.launchQuickBuy(4);
			break;
		case R.id.common_menu_penta:
			activity.launchQuickBuy(5);
			break;
		}	
		// This runs after every click, even one with an unmatched id, so the overlay closes
		// whenever it exists and the button listener accepts taps again.
		if(null != activity.explainOverlay){
			activity.explainOverlay.setVisibility(View.INVISIBLE);
		}
	}

}
