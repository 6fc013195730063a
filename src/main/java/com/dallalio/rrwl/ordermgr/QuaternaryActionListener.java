/*
 * A click handler that forwards to the activity's showAcceptDialog(). The clicked view itself is
 * ignored.
 */
package com.dallalio.rrwl.ordermgr;

import android.view.View;

class QuaternaryActionListener implements View.OnClickListener {

	final OrderShowTaskDetailsActivity activity;
	
	QuaternaryActionListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showAcceptDialog();
	}
	
}
