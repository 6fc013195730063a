/*
 * Shows or hides the number field of BusiQueryActivity whenever a business type is picked in the
 * spinner.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

import com.dallalio.request.OrderParams;

class BusiQuerySpinnerListener implements AdapterView.OnItemSelectedListener {

	final BusiQueryActivity activity;

	BusiQuerySpinnerListener(final BusiQueryActivity a) {
		this.activity = a;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The choice rests on the user id of the OrderParams at the picked position in
		// businessList, which therefore has to line up with the spinner's entries.
		if (!((OrderParams) activity.businessList.get(position)).getUserId().equals("")
				&& !((OrderParams) activity.businessList.get(position)).getUserId().equals("")) {
			activity.numberEdit.setVisibility(View.VISIBLE);
		} else {
			activity.numberEdit.setVisibility(View.GONE);
		}
	}

	/**
	 * Clearing the selection leaves the number field as it was.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
