/*
 * Flips the home page's selectAll flag before calling applySelectAll, so that call sees the new
 * value.
 */
package com.dallalio;

import android.view.View;

class HomePageSelectAllListener implements View.OnClickListener {
	final BillYiJianHomePageActivity activity;
	
	HomePageSelectAllListener(final BillYiJianHomePageActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.selectAll = !activity.selectAll;

		activity.applySelectAll();
	}
}
