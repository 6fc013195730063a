/*
 * Swaps the texts of the from-city and to-city buttons. The from text is held in temp so it
 * survives the first setText overwriting it.
 */
package com.dallalio;

import android.view.View;

class SwapCitiesClickListener implements View.OnClickListener {
	
	final FlightMainActivity activity;
	
	SwapCitiesClickListener(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String temp;
		
		temp = this.activity.fromCityButton.getText().toString();
		
		this.activity.fromCityButton.setText(this.activity.toCityButton.getText().toString());
		this.activity.toCityButton.setText(temp);
	}
}
