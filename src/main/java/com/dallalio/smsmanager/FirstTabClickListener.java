/*
 * Moves the pager to the sent page when needed; PageChangeListener then switches the icons and
 * reloads that page.
 */
package com.dallalio.smsmanager;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
	final SMSMainActivity activity;

	FirstTabClickListener(SMSMainActivity smsmainactivity) {
		activity = smsmainactivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.currentPage != 0)
			activity. viewPager.setCurrentItem(0);
	}
}
