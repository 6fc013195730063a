/*
 * Opens AirCitySelectActivity with Type "Arrive" under toRequestCode, so its result can be told
 * apart from the departure pick, which uses fromRequestCode.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class ArriveCityClickListener implements View.OnClickListener {
	
	final FlightMainActivity activity;
	
	ArriveCityClickListener(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, AirCitySelectActivity.class);
		intent.putExtra("Type", "Arrive");
		
		this.activity.startActivityForResult(intent, this.activity.toRequestCode);
	}
}
