/*
 * Asks FlightMainActivity to show managed dialog id 0; the activity's dialog callbacks decide what
 * that id creates.
 */
package com.dallalio;

import android.view.View;

class ShowDialog0Listener implements View.OnClickListener {
	
	final FlightMainActivity activity;
	
	ShowDialog0Listener(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.showDialog(0);
	}
}
