/*
 * A click handler that forwards to the activity's showDeleteDialog(). The clicked view itself is
 * ignored.
 */
package com.dallalio.rrwl.ordermgr;

import android.view.View;

class QuinaryActionListener implements View.OnClickListener {

	final OrderShowTaskDetailsActivity activity;
		
	QuinaryActionListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showDeleteDialog();
	}
	
}
