/*
 * Refreshes the activity's view each time the spinner reports a selection, the same call the clear
 * button makes after hiding rows. An empty selection does nothing.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

class Lottery15SpinnerListener implements AdapterView.OnItemSelectedListener {

	private final LotteryActivity15 activity;
	
	Lottery15SpinnerListener(LotteryActivity15 act){
		activity = act;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.refreshView();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
