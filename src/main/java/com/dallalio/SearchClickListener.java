/*
 * Runs validateSearch on click; only if it passes is progressDialog shown and loadTask started on
 * a new thread, and a failed check starts nothing.
 */
package com.dallalio;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	
	final FlightMainActivity activity;
	
	SearchClickListener(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if(this.activity.validateSearch()) {
			this.activity.progressDialog.show();
			new Thread(this.activity.loadTask).start();
		}
	}
}
