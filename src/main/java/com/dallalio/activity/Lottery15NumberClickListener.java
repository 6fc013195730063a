/*
 * Passes counts 1 to 5 to startBuy for the explanation layer's five choices, then hides the layer.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class Lottery15NumberClickListener implements View.OnClickListener {

	private final LotteryActivity15 activity;

	Lottery15NumberClickListener(LotteryActivity15 act){
		activity = act;
	}

	@Override
	public void onClick(View v) {		
		switch(v.getId()){
		case R.id.lottery_demo_one:
			activity.startBuy(1);
			break;
		case R.id.common_menu_pair:
			activity.startBuy(2);
			break;
		case R.id.common_menu_triple:
			activity.startBuy(3);
			break;
		case R.id.common_menu_quad:
			activity.startBuy(4);
			break;
		case R.id.common_menu_penta:
			activity.startBuy(5);
			break;
		}	
		// The layer is hidden as INVISIBLE after any click, which opens the buttons to taps again.
		if(null != activity.explainLayer){
			activity.explainLayer.setVisibility(View.INVISIBLE);
		}
	}

}
