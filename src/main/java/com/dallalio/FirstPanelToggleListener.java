/*
 * Shows or hides passengerDivider and hiddenBox together on each click, using the divider's
 * visibility as the state. GONE shows both; VISIBLE or INVISIBLE hides both, so the pair stays in
 * step.
 */
package com.dallalio;

import android.view.View;

class FirstPanelToggleListener implements View.OnClickListener {
	
	final FlightOrderActivity activity;
	
	FirstPanelToggleListener(FlightOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(this.activity.passengerDivider.getVisibility() == View.GONE) {
			this.activity.passengerDivider.setVisibility(View.VISIBLE);
			this.activity.hiddenBox.setVisibility(View.VISIBLE);
		}
		else {
			this.activity.passengerDivider.setVisibility(View.GONE);
			this.activity.hiddenBox.setVisibility(View.GONE);
		}
	}
}
