/*
 * Shows what OpenAwardCallback posts. When arg1 is 0, obj is an IssueItem array passed to
 * showIssues; any other arg1 shows obj's text as a long toast.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dallalio.order.IssueItem;

class OpenAwardHandler extends Handler {
	final LotteryOpenAwardActivity activity;
	
	OpenAwardHandler(LotteryOpenAwardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		if (message.arg1 == 0) {
			this.activity.showIssues((IssueItem[]) message.obj);
		} else {
			Toast.makeText(this.activity, message.obj.toString(), Toast.LENGTH_LONG).show();
		}
	}
}
