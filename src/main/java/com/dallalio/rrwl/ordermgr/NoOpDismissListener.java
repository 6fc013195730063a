/*
 * Dismiss listener with an empty body. Dismissing the dialog it is attached to runs no extra code,
 * and the stored activity is never read.
 */
package com.dallalio.rrwl.ordermgr;

import android.content.DialogInterface;

class NoOpDismissListener implements DialogInterface.OnDismissListener {

	final OrderShowTaskDetailsActivity activity;
	
	NoOpDismissListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
	}
	
}
