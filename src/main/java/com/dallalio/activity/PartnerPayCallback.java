/*
 * Handles the password-check reply (action code 8) for LotteryPartnerActivity. An errcode of 0
 * continues to submitBet; any other result posts errtext to the handler's dialog. Failures post
 * the exception text, and both paths clear pendingText so the dialog's button cannot match "0".
 */
package com.dallalio.activity;

import android.os.Message;

import com.dallalio.network.AbstractResponseHandler;
import com.dallalio.order.AuthResponse;
import com.dallalio.order.BaseResponse;

class PartnerPayCallback extends AbstractResponseHandler {
	final LotteryPartnerActivity activity;
	
	PartnerPayCallback(LotteryPartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int action, int code, BaseResponse response, Object tag) {
		if (action == 8) {
			AuthResponse entity = (AuthResponse)response;			
			this.activity.pendingText = "";
			// A null errcode is treated as failure, and non-numeric text throws
			// NumberFormatException.
			if (entity.errcode != null && Integer.parseInt(entity.errcode) == 0) {
				this.activity.submitBet();
			} else {
				Message message = new Message();
				message.obj = entity.errtext;
				this.activity.handler.sendMessage(message);
			}
		}
	}
	
	@Override
	public void onFailure(int action, Exception ex, Object tag) {
		this.activity.pendingText = "";
		Message message = new Message();
		message.obj = String.valueOf(ex);
		this.activity.handler.sendMessage(message);
	}
}
