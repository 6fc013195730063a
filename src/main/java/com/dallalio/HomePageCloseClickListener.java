/*
 * Click handler that finishes BillYiJianHomePageActivity, closing the home page.
 */
package com.dallalio;

import android.view.View;

class HomePageCloseClickListener implements View.OnClickListener {
	final BillYiJianHomePageActivity activity;
	
	HomePageCloseClickListener(final BillYiJianHomePageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
