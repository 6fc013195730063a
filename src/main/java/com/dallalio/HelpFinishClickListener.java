/*
 * Click listener that closes the HelpActivity it was built with.
 */
package com.dallalio;

import android.view.View;

class HelpFinishClickListener implements View.OnClickListener {
	final HelpActivity activity;

	HelpFinishClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
