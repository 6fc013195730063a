/*
 * Marks the search as one way by setting tripType, swaps the two buttons' backgrounds and hides
 * the return-date row. FlightSearchHandler then opens the flight list without a return search.
 */
package com.dallalio;

import android.view.View;

class OneWayClickListener implements View.OnClickListener {
	
	final FlightMainActivity activity;
	
	OneWayClickListener(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		this.activity.tripType = "单程";
		
		v.setBackgroundResource(R.drawable.selector_button);
		this.activity.roundTripButton.setBackgroundResource(R.drawable.selector_middle_button);
		this.activity.returnDateLayout.setVisibility(View.GONE);
	}
}
