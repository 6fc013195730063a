/*
 * Click handler that finishes the AboutActivity it was given, closing that screen.
 */
package com.dallalio;

import android.view.View;

class AboutCloseClickListener implements View.OnClickListener {
	final AboutActivity activity;
	
	AboutCloseClickListener(final AboutActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
