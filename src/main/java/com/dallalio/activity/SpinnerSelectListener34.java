/*
 * Spinner listener that rebuilds the LotteryActivity34 layout for the chosen play on every
 * selection, including the one the spinner reports when first laid out. Losing the selection does
 * nothing.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectListener34 implements AdapterView.OnItemSelectedListener {

	final LotteryActivity34 activity;

	SpinnerSelectListener34(LotteryActivity34 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
		activity.updateLayoutForPlay();
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
		
	}
}
