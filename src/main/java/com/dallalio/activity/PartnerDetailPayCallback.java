/*
 * Handles the password-check reply (action code 8) for LotteryPartnerDetailActivity. An errcode of
 * 0 proceeds to submitBuy; otherwise errtext goes to the handler's dialog. pendingText is cleared
 * first, and also on failure, so the dialog's button cannot match "0".
 */
package com.dallalio.activity;

import android.os.Message;

import com.dallalio.network.AbstractResponseHandler;
import com.dallalio.order.AuthResponse;
import com.dallalio.order.BaseResponse;

class PartnerDetailPayCallback extends AbstractResponseHandler {
	final LotteryPartnerDetailActivity activity;
	
	PartnerDetailPayCallback(LotteryPartnerDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(int action, int code, BaseResponse response, Object tag) {
		if (action == 8) {
			AuthResponse entity = (AuthResponse)response;
			
			this.activity.pendingText = "";
			// A null errcode counts as failure, and a non-numeric errcode throws
			// NumberFormatException.
			if (entity.errcode != null && Integer.parseInt(entity.errcode) == 0) {
				this.activity.submitBuy();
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
