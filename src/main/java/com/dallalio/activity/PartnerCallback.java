/*
 * Passes the result of action code 2 to LotteryPartnerActivity. The handler receives errtext, or
 * the exception's text on failure, as a Message and shows it in a dialog.
 */
package com.dallalio.activity;

import android.os.Message;

import com.dallalio.network.AbstractResponseHandler;
import com.dallalio.order.BaseResponse;
import com.dallalio.order.ResultResponse;

class PartnerCallback extends AbstractResponseHandler {
	final LotteryPartnerActivity activity;
	
	PartnerCallback(LotteryPartnerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(int action, int code, BaseResponse response, Object tag) {
		if (action == 2) {
			ResultResponse entity = (ResultResponse)response;
			
			// This is set before the message is sent, because the dialog's button later checks
			// pendingText for "0".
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
