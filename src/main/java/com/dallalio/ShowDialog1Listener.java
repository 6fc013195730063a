/*
 * Asks FlightMainActivity to show managed dialog id 1; the activity's dialog callbacks decide what
 * that id creates.
 */
package com.dallalio;

import android.view.View;

class ShowDialog1Listener implements View.OnClickListener {
	
	final FlightMainActivity activity;
	
	ShowDialog1Listener(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.showDialog(1);
	}
}
