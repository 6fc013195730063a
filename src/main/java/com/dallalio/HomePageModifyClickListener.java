/*
 * Click handler that opens BillModifyActivity from the home page through an explicit Intent.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class HomePageModifyClickListener implements View.OnClickListener {
	final BillYiJianHomePageActivity activity;
	
	HomePageModifyClickListener(final BillYiJianHomePageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BillModifyActivity.class);

		activity.startActivity(intent);
	}
}
