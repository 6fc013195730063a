/*
 * Builds an add-bill request from the business selected in BillAddActivity, the entered number and
 * the logged-in user. It sends the request through SocketClient and posts the reply to the
 * activity's addHandler.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BusiRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderParams;
import com.dallalio.util.SocketClient;

class SubmitBillTask implements Runnable {

	final BillAddActivity activity;

	SubmitBillTask(final BillAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final String businessCode = ((OrderParams) activity.businessSpinner
				.getSelectedItem()).getUserId();
		final String number = activity.numberInput.getText().toString();
		// All header fields except the app user id are sent empty; the user id comes from the
		// customer id in the app's user info.
		final HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo()
				.getCustomerId());
		header.setExtraField("");
		final BusiRequest busiRequest = new BusiRequest();
		busiRequest.setUserId(DallaLioApp.getInstance().getUserInfo()
				.getAccountNo());
		busiRequest.setBusiTypeCode(businessCode);
		busiRequest.setBusiNum(number);
		
		final String xml = RequestBuilder.buildAddDualUserBill(header,
				busiRequest);
		final String result = new SocketClient().sendMessage(activity, xml);
		
		// The reply goes back as a message with what set to 0 and the result string as obj.
		final Message message = activity.addHandler.obtainMessage(0, result);
		message.sendToTarget();
		
	}
}
