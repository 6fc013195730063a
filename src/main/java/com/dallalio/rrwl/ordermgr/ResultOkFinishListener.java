/*
 * Dialog callback that sets RESULT_OK and closes the handler's activity. TaskDetailsHandler uses
 * it on the success dialog for a stateSeven reply.
 */
package com.dallalio.rrwl.ordermgr;

import android.app.Activity;
import android.content.DialogInterface;

class ResultOkFinishListener implements android.content.DialogInterface.OnClickListener {

	final TaskDetailsHandler handler;
	
	ResultOkFinishListener(TaskDetailsHandler paramHandler) {
		this.handler = paramHandler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The result must be set before finish() to reach the caller.
		handler.activity.setResult(Activity.RESULT_OK);
    	handler.activity.finish();
	}

}
