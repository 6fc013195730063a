/*
 * Closes the task details activity on click without setting a result, so a caller that used
 * startActivityForResult gets RESULT_CANCELED.
 */
package com.dallalio.rrwl.ordermgr;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {

	final OrderShowTaskDetailsActivity activity;
	
	FinishActivityClickListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
