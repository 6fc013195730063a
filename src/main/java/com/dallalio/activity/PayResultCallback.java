/*
 * Callback for action 8 of the payment flow. A numeric errcode of zero goes on to
 * activity.sendBuy. Any other code, or a failure, is shown through buyHandler.
 */
package com.dallalio.activity;

import android.os.Message;

import com.dallalio.network.AbstractResponseHandler;
import com.dallalio.order.AuthResponse;
import com.dallalio.order.BaseResponse;

class PayResultCallback extends AbstractResponseHandler {

	final LotteryBuyActivity activity;

	PayResultCallback(LotteryBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int finishedAction, int responseCode, BaseResponse response, Object extra) {
		if (finishedAction != 8)
			return;

		AuthResponse authResponse = (AuthResponse) response;

		// Resetting pendingText means ReturnHallClickListener, which returns only on "0", keeps
		// the user on this screen after an error.
		activity.pendingText = "";
		// A null errcode counts as failure. A non-numeric one makes parseInt throw
		// NumberFormatException.
		if (null != authResponse.errcode && Integer.parseInt(authResponse.errcode) == 0) {
			activity.sendBuy();
		} else {
			Message message = new Message();
			message.obj = authResponse.errtext;
			activity.buyHandler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(int type, Exception reason, Object extra) {
		activity.pendingText = "";
		Message message = new Message();
		message.obj = String.valueOf(reason);
		activity.buyHandler.sendMessage(message);
	}
}
