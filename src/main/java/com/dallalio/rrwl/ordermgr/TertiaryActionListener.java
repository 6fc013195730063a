/*
 * A click handler that forwards to the activity's showRatingDialog(). The clicked view is not
 * examined.
 */
package com.dallalio.rrwl.ordermgr;

import android.view.View;

class TertiaryActionListener implements View.OnClickListener {

	final OrderShowTaskDetailsActivity activity;

	TertiaryActionListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showRatingDialog();
	}
	
}
