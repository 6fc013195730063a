/*
 * Maps the overlay's five choices to quickBuy counts 1 through 5, then hides the overlay.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class Lottery11NumberClickListener implements View.OnClickListener {

	private final LotteryActivity11 activity;

	Lottery11NumberClickListener(LotteryActivity11 act){
		activity = act;
	}

	@Override
	public void onClick(View v) {		
		switch(v.getId()){
		case R.id.lottery_demo_one:
			activity.quickBuy(1);
			break;
		case R.id.common_menu_pair:
			activity.quickBuy(2);
			break;
		case R.id.common_menu_triple:
			activity.quickBuy(3);
			break;
		case R.id.common_menu_quad:
			activity.quickBuy(4);
			break;
		case R.id.common_menu_penta:
			activity.quickBuy(5);
			break;
		}	
		// The overlay is hidden as INVISIBLE, which the button listener's VISIBLE check treats as
		// closed.
		if(null != activity.overlayView){
			activity.overlayView.setVisibility(View.INVISIBLE);
		}
	}

}
