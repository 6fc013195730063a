/*
 * Flips the main activity's selectAllFlag before calling toggleSelectAll, so that call sees the
 * new value.
 */
package com.dallalio;

import android.view.View;

class SelectAllListener implements View.OnClickListener {
	final BillYiJianMainActivity activity;
	
	SelectAllListener(final BillYiJianMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectAllFlag = !activity.selectAllFlag;

		activity.toggleSelectAll();
	}
	
}
