/*
 * Passes 1 to 5 to placeBet for the overlay's one, pair, triple, quad and penta choices.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class Lottery12NumberClickListener implements View.OnClickListener {

	private final LotteryActivity12 activity;

	Lottery12NumberClickListener(LotteryActivity12 act){
		activity = act;
	}

	@Override
	public void onClick(View v) {		
		switch(v.getId()){
		case R.id.lottery_demo_one:
			activity.placeBet(1);
			break;
		case R.id.common_menu_pair:
			activity.placeBet(2);
			break;
		case R.id.common_menu_triple:
			activity.placeBet(3);
			break;
		case R.id.common_menu_quad:
			activity.placeBet(4);
			break;
		case R.id.common_menu_penta:
			activity.placeBet(5);
			break;
		}	
		// This runs after any click, so the overlay closes and the buttons accept taps again.
		if(null != activity.overlayView){
			activity.overlayView.setVisibility(View.INVISIBLE);
		}
	}

}
