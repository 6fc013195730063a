/*
 * Click handler that closes its BusiQueryActivity by calling finish().
 */
package com.dallalio;

import android.view.View;

class BusiQueryCloseListener implements View.OnClickListener {

	final BusiQueryActivity activity;

	BusiQueryCloseListener(final BusiQueryActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
