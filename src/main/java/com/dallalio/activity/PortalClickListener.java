/*
 * Routes LotteryPartnerPortalActivity clicks: back acts as system back, the three tab buttons
 * switch the selected tab, and publish reloads the list.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class PortalClickListener implements View.OnClickListener {
	final LotteryPartnerPortalActivity activity;
	
	PortalClickListener(LotteryPartnerPortalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.activity.onBackPressed();
			break;
		// Each tab sets selectedTab to 0, 1 or 2 for the all, ongoing and finish tabs. It also
		// flips a boolean stored as text in that tab's tag, so a tag reading "true" becomes false.
		// updateTabs then redraws. A tab without a tag throws NullPointerException.
		case R.id.lla_tab_all:
			this.activity.selectedTab = 0;
			boolean status1 = Boolean.parseBoolean(this.activity.tabAll.getTag().toString());
			this.activity.tabAll.setTag(!status1);
			this.activity.updateTabs();
			break;
		case R.id.lla_tab_ongoing:
			this.activity.selectedTab = 1;
			boolean status2 = Boolean.parseBoolean(this.activity.tabOngoing.getTag().toString());
			this.activity.tabOngoing.setTag(!status2);
			this.activity.updateTabs();
			break;
		case R.id.lla_tab_finish:
			this.activity.selectedTab = 2;
			boolean status3 = Boolean.parseBoolean(this.activity.tabClosed.getTag().toString());
			this.activity.tabClosed.setTag(!status3);
			this.activity.updateTabs();
			break;
		case R.id.btn_publish:
			// refreshList runs before the new syndicate list is requested.
			this.activity.refreshList();
			this.activity.requestSyndicateList();
			break;
		}
	}
}
