/*
 * Runs when the user confirms cancelling the shown task. It sends a GoodsRequest tagged CANCELTASK
 * for the current order, and the reply is handed to the activity's messageHandler under the
 * stateThree code.
 */
package com.dallalio.rrwl.ordermgr;

import android.content.DialogInterface;

import com.dallalio.rrwl.network.GoodsRequest;

class CancelTaskListener implements android.content.DialogInterface.OnClickListener {

	final OrderShowTaskDetailsActivity activity;

	CancelTaskListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog and button arguments are ignored, so any button this listener is attached to
		// starts the same cancel request.
		new GoodsRequest(activity.context, activity.order
				.getBannerUrl(), "CANCELTASK ")
				.execute(OrderShowTaskDetailsActivity.stateThree,
						activity.messageHandler);
	}
	
}
