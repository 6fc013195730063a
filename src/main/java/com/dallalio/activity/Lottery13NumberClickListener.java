/*
 * Turns the overlay's five choices into startQuickBuy counts 1 to 5, then hides the overlay.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class Lottery13NumberClickListener implements View.OnClickListener {

	private final LotteryActivity13 activity;

	Lottery13NumberClickListener(LotteryActivity13 act){
		activity = act;
	}

	@Override
	public void onClick(View v) {		
		switch(v.getId()){
		case R.id.lottery_demo_one:
			activity.startQuickBuy(1);
			break;
		case R.id.common_menu_pair:
			activity.startQuickBuy(2);
			break;
		case R.id.common_menu_triple:
			activity.startQuickBuy(3);
			break;
		case R.id.common_menu_quad:
			activity.startQuickBuy(4);
			break;
		case R.id.common_menu_penta:
			activity.startQuickBuy(5);
			break;
		}	
		// The overlay is hidden after every click, so the button listener stops dropping taps.
		if(null != activity.overlayView){
			activity.overlayView.setVisibility(View.INVISIBLE);
		}
	}

}
