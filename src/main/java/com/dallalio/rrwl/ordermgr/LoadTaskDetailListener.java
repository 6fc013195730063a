/*
 * Runs on dialog confirmation. It shows a progress dialog, then requests the task details for
 * activity.orderNum with a GETTASKDETAIL request. The reply goes to the activity's taskHandler
 * under the requestRating code.
 */
package com.dallalio.rrwl.ordermgr;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dallalio.rrwl.network.OrderDetailRequest;

class LoadTaskDetailListener implements android.content.DialogInterface.OnClickListener {

	final OrderShowTaskDetailsActivity activity;
	
	LoadTaskDetailListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Uses an indeterminate, non-cancelable progress dialog, so the user cannot dismiss it
		// with Back. It is stored on the activity so the reply handler can dismiss it later.
		activity.progressDialog = ProgressDialog.show(activity.context, "", "", true, false);
		new OrderDetailRequest(activity.context, activity.orderNum, "GETTASKDETAIL ").execute(activity.requestRating, activity.taskHandler);
	}
	
}
