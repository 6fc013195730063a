/*
 * Receives the network result of the purchase request and passes its text to the activity's
 * buyHandler as a Message object. Results for any action other than 2 are ignored.
 */
package com.dallalio.activity;

import android.os.Message;

import com.dallalio.network.AbstractResponseHandler;
import com.dallalio.order.BaseResponse;
import com.dallalio.order.ResultResponse;

class BuyResultCallback extends AbstractResponseHandler {

	final LotteryBuyActivity activity;

	BuyResultCallback(LotteryBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int finishedAction, int responseCode, BaseResponse response, Object extra) {
		if (finishedAction != 2)
			return;

		ResultResponse result = (ResultResponse) response;
		// pendingText keeps the returned error code. ReturnHallClickListener later returns to the
		// hall only when it equals "0".
		activity.pendingText = result.errcode;
		Message message = new Message();
		message.obj = result.errtext;
		activity.buyHandler.sendMessage(message);
	}

	@Override
	public void onFailure(int type, Exception reason, Object extra) {
		Message message = new Message();
		// String.valueOf turns a null reason into "null" instead of throwing.
		message.obj = String.valueOf(reason);
		activity.buyHandler.sendMessage(message);
	}
}
