/*
 * Closes FlightOrderActivity when the bound view is clicked.
 */
package com.dallalio;

import android.view.View;

class FinishOrderClickListener implements View.OnClickListener {
	
	final FlightOrderActivity activity;
	
	FinishOrderClickListener(FlightOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
