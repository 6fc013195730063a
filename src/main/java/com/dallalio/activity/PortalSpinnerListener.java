/*
 * When a spinner item is selected on the portal, calls refreshList and then filterSyndicates on
 * the stored syndicates. Clearing the selection does nothing.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

class PortalSpinnerListener implements AdapterView.OnItemSelectedListener {
	final LotteryPartnerPortalActivity activity;
	
	PortalSpinnerListener(LotteryPartnerPortalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		this.activity.refreshList();
		this.activity.filterSyndicates();
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
