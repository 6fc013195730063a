/*
 * Switches the search to round trip: tripType gets a value other than the one-way string, and the
 * button backgrounds swap. It also shows the return-date row and prefills the return date with
 * today.
 */
package com.dallalio;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

class RoundTripClickListener implements View.OnClickListener {
	
	final FlightMainActivity activity;
	
	RoundTripClickListener(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		this.activity.tripType = "往返";
		
		v.setBackgroundResource(R.drawable.selector_button_selected);
		this.activity.oneWayButton.setBackgroundResource(R.drawable.selector_middle_button_selected);
		this.activity.returnDateLayout.setVisibility(View.VISIBLE);
		
		// "yyyy-MM-dd" writes zero-padded year, month and day, the form the date listeners
		// produce, using the device's default time zone.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date dateNow = new Date();
		String returnDate = simpleDateFormat.format(dateNow);
		
		this.activity.returnDateButton.setText(returnDate);
	}
}
