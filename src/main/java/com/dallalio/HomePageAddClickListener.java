/*
 * Click handler that opens BillAddActivity from the home page through an explicit Intent.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class HomePageAddClickListener implements View.OnClickListener {
	final BillYiJianHomePageActivity activity;
	
	HomePageAddClickListener(final BillYiJianHomePageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BillAddActivity.class);

		activity.startActivity(intent);
	}
}
