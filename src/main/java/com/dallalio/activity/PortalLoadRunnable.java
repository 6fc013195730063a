/*
 * Installs the given IssueListAdapter on the portal's syndicate list, then sorts its items for the
 * currently selected tab. It touches views, so it must run on the UI thread.
 */
package com.dallalio.activity;

class PortalLoadRunnable implements Runnable {
	final LotteryPartnerPortalActivity activity;
	private final IssueListAdapter adapter;
	
	PortalLoadRunnable(LotteryPartnerPortalActivity activity, IssueListAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}
	
	@Override
	public void run() {
		this.activity.syndicateList.setAdapter(this.adapter);
		this.adapter.sortItems(this.activity.selectedTab, true, true);
	}
}
