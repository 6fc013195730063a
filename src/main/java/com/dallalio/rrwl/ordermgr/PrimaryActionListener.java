/*
 * A click handler that forwards to the activity's showReportDialog(). The clicked view is not
 * examined.
 */
package com.dallalio.rrwl.ordermgr;

import android.view.View;

class PrimaryActionListener implements View.OnClickListener {

	final OrderShowTaskDetailsActivity activity;
		
	PrimaryActionListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showReportDialog();
	}
	
}
