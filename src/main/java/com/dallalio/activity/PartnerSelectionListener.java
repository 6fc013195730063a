/*
 * Item-selection listener for LotteryPartnerActivity. Both callbacks return without acting, so a
 * selection or a cleared selection changes nothing.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

class PartnerSelectionListener implements AdapterView.OnItemSelectedListener {
	final LotteryPartnerActivity activity;
	
	PartnerSelectionListener(LotteryPartnerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
