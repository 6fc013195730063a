/*
 * A click handler that only dismisses the activity's popupDialog, without sending a request or
 * closing the activity.
 */
package com.dallalio.rrwl.ordermgr;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final OrderShowTaskDetailsActivity activity;
	
	DismissDialogListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.popupDialog.dismiss();
	}
	
}
