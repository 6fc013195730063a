/*
 * Asks BusiQueryActivity to show dialog id 0, while the end-date click listener uses id 1.
 */
package com.dallalio;

import android.view.View;

class BusiQueryStartDateClickListener implements View.OnClickListener {

	final BusiQueryActivity activity;

	BusiQueryStartDateClickListener(final BusiQueryActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View view) {
		activity.showDialog(0);
	}
}
