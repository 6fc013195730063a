/*
 * Clears the grids whenever the spinner reports a selection, so picks do not carry over to the new
 * choice. An empty selection changes nothing.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

class Lottery12SpinnerListener implements AdapterView.OnItemSelectedListener {

	private final LotteryActivity12 activity;
	
	Lottery12SpinnerListener(LotteryActivity12 act){
		activity = act;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.clearGrids();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
