/*
 * Closes the MobileActivity it holds by calling finish each time the attached view is clicked.
 */
package com.dallalio;

import android.view.View;

class FinishClickListener5 implements View.OnClickListener {
	final MobileActivity activity;

	FinishClickListener5(MobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
