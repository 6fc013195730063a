/*
 * Dialog callback that finishes the handler's activity with no result set. TaskDetailsHandler
 * attaches it to the failure dialog for a stateSeven reply.
 */
package com.dallalio.rrwl.ordermgr;

import android.content.DialogInterface;

class FinishActivityListener implements android.content.DialogInterface.OnClickListener {

	final TaskDetailsHandler handler;
	
	FinishActivityListener(TaskDetailsHandler paramHandler) {
		this.handler = paramHandler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}

}
