/*
 * Asks BusiQueryActivity to show dialog id 1, while the start-date click listener uses id 0.
 */
package com.dallalio;

import android.view.View;

class BusiQueryEndDateClickListener implements View.OnClickListener {

	final BusiQueryActivity activity;

	BusiQueryEndDateClickListener(final BusiQueryActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(1);
	}
}
