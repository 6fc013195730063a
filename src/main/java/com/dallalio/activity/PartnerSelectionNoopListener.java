/*
 * Selection listener for LotteryPartnerActivity whose callbacks have empty bodies, so choosing an
 * item or clearing the choice has no effect.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

class PartnerSelectionNoopListener implements AdapterView.OnItemSelectedListener {
	final LotteryPartnerActivity activity;
	
	PartnerSelectionNoopListener(LotteryPartnerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {		
	}
}
