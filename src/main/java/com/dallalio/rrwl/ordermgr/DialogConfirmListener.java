/*
 * Dialog button callback that hands control to the activity's submitTask(). The dialog and button
 * arguments are ignored, so every button using it submits.
 */
package com.dallalio.rrwl.ordermgr;

import android.content.DialogInterface;

class DialogConfirmListener implements android.content.DialogInterface.OnClickListener {

	final OrderShowTaskDetailsActivity activity;
	
	DialogConfirmListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.submitTask();
	}
	
}
