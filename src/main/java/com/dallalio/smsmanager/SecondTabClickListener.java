/*
 * Moves the pager to the unsent page when the second tab is tapped and that page is not already
 * showing.
 */
package com.dallalio.smsmanager;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
	final SMSMainActivity activity;

	SecondTabClickListener(SMSMainActivity smsmainactivity) {
		activity = smsmainactivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.currentPage != 1) {
			activity.viewPager.setCurrentItem(1);
		}
	}

}
