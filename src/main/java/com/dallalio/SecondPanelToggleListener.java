/*
 * Shows or hides returnDivider and returnExtraBox together, using the divider's visibility as the
 * state. GONE shows both; any other value hides both, so the two views stay in step.
 */
package com.dallalio;

import android.view.View;

class SecondPanelToggleListener implements View.OnClickListener {
	
	final FlightOrderActivity activity;
	
	SecondPanelToggleListener(FlightOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(this.activity.returnDivider.getVisibility() == View.GONE) {
			this.activity.returnDivider.setVisibility(View.VISIBLE);
			this.activity.returnExtraBox.setVisibility(View.VISIBLE);
		}
		else {
			this.activity.returnDivider.setVisibility(View.GONE);
			this.activity.returnExtraBox.setVisibility(View.GONE);
		}
	}
}
