/*
 * Opens AirCitySelectActivity with Type "Departure" under fromRequestCode, keeping its result
 * apart from the arrival pick under toRequestCode.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class DepartureCityClickListener implements View.OnClickListener {
	
	final FlightMainActivity activity;
	
	DepartureCityClickListener(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {		
		Intent intent = new Intent(this.activity, AirCitySelectActivity.class);
		intent.putExtra("Type", "Departure");
		
		this.activity.startActivityForResult(intent, this.activity.fromRequestCode);
	}
}
