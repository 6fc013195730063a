/*
 * Click handler that asks BillYiJianMainActivity to confirm exiting through its confirmExit
 * method.
 */
package com.dallalio;

import android.view.View;

class DetailButtonListener implements View.OnClickListener {
	final BillYiJianMainActivity activity;
	
	DetailButtonListener(final BillYiJianMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.confirmExit();
	}
}
