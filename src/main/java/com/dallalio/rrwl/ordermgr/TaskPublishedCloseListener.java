/*
 * Click handler that closes TaskPublishedActivity without setting a result.
 */
package com.dallalio.rrwl.ordermgr;

import android.view.View;

class TaskPublishedCloseListener implements View.OnClickListener {

	final TaskPublishedActivity activity;
	
	TaskPublishedCloseListener(TaskPublishedActivity paramTaskPublishedActivity) {
		this.activity = paramTaskPublishedActivity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
	
}
