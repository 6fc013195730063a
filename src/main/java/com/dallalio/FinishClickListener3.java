/*
 * Closes FlightMainActivity when the bound view is clicked.
 */
package com.dallalio;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
	
	final FlightMainActivity activity;
	
	FinishClickListener3(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
