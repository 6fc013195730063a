/*
 * Click handler that closes the BusiDetailActivity it was built with by calling finish().
 */
package com.dallalio;

import android.view.View;

class BusiDetailCloseListener implements View.OnClickListener {

	final BusiDetailActivity activity;

	BusiDetailCloseListener(final BusiDetailActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
