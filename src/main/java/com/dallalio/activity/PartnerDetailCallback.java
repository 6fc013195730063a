package com.dallalio.activity;

import android.os.Message;

import com.dallalio.network.AbstractResponseHandler;
import com.dallalio.order.BaseResponse;
import com.dallalio.order.ResultResponse;

/**
 * Only HTTP 200 results for action 2 are handled; other replies are dropped silently, and a failed
 * request is shown through the handler.
 */
class PartnerDetailCallback extends AbstractResponseHandler {
	final LotteryPartnerDetailActivity activity;
	
	PartnerDetailCallback(LotteryPartnerDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(int action, int code, BaseResponse response, Object tag) {
		if (code == 200 && action == 2) {
			ResultResponse entity = (ResultResponse)response;
			
			// Set before posting, since the dialog listener reads pendingText when dismissed.
			this.activity.pendingText = entity.errcode;
			Message message = new Message();
			message.obj = entity.errtext;
			this.activity.handler.sendMessage(message);
		}
	}
	
	@Override
	public void onFailure(int action, Exception ex, Object tag) {
		Message message = new Message();
		message.obj = String.valueOf(ex);
		this.activity.handler.sendMessage(message);
	}
}
