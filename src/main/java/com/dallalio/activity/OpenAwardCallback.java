/*
 * Relays an HTTP 200 reply for action code 4 to LotteryOpenAwardActivity's handler as a Message,
 * so the handler displays it from its own looper thread. Other replies and failures are dropped.
 */
package com.dallalio.activity;

import android.os.Message;

import com.dallalio.network.AbstractResponseHandler;
import com.dallalio.order.BaseResponse;
import com.dallalio.order.IssueListResponse;

class OpenAwardCallback extends AbstractResponseHandler {
	final LotteryOpenAwardActivity activity;
	
	OpenAwardCallback(LotteryOpenAwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int action, int code, BaseResponse response, Object tag) {
		if (code == 200 && action == 4) {
			IssueListResponse entity = (IssueListResponse)response;
			Message message = new Message();
			
			// OpenAwardHandler treats arg1 0 as success and casts obj to IssueItem[]. Any other
			// value makes it toast obj.
			message.arg1 = Integer.parseInt(entity.errcode);
			if (message.arg1 == 0) {
				message.obj = entity.issues;
			} else {
				message.obj = entity.errtext;
			}
			this.activity.handler.sendMessage(message);
		}
	}
	@Override
	public void onFailure(int action, Exception ex, Object tag) {
	}
}
