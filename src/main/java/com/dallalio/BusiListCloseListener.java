/*
 * Click handler that closes its BusiQueryListActivity by calling finish().
 */
package com.dallalio;

import android.view.View;

class BusiListCloseListener implements View.OnClickListener {

	final BusiQueryListActivity activity;

	BusiListCloseListener(final BusiQueryListActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
