/*
 * A click handler that only dismisses the activity's shared popupDialog; the activity stays open
 * and no request is sent.
 */
package com.dallalio.rrwl.ordermgr;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {

	final OrderShowTaskDetailsActivity activity;
	
	CloseDialogListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.popupDialog.dismiss();
	}
	
}
