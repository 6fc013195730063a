/*
 * Click listener that closes the GasActivity it was built with.
 */
package com.dallalio;

import android.view.View;

class FinishClickListener4 implements View.OnClickListener {
	final GasActivity activity;

	FinishClickListener4(GasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
