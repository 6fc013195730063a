/*
 * Confirms the "task appraised" success dialog by closing the details activity with RESULT_OK, so
 * the caller waiting on the result sees success.
 */
package com.dallalio.rrwl.ordermgr;

import android.app.Activity;
import android.content.DialogInterface;

class AppraisalSuccessListener implements android.content.DialogInterface.OnClickListener {

	final TaskResultHandler handler;

	AppraisalSuccessListener(TaskResultHandler paramTaskResultHandler) {
		this.handler = paramTaskResultHandler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// setResult must come before finish() or the caller would receive the default cancelled
		// result instead.
		handler.activity.setResult(Activity.RESULT_OK);
		handler.activity.finish();
	}
	
}
