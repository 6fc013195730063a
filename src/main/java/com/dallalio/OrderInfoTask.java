/*
 * Builds an order query from bookingDraft.profile and the user's id, sends it through
 * SocketClient, and posts the raw reply to departHandler as what 0. bookingDraft and its profile
 * must already be set, as OrderInfoHandler does after a good reply.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderQueryRequest3;
import com.dallalio.util.SocketClient;

class OrderInfoTask implements Runnable {
	
	final FlightOrderActivity activity;
	
	OrderInfoTask(FlightOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		HeaderRequest headerRequest;
		headerRequest = new HeaderRequest();
		headerRequest.setCommandId("");
		headerRequest.setInModeCode("");
		headerRequest.setAcctIdOutcall("");
		headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		headerRequest.setExtraField("");
		
		OrderQueryRequest3 orderQueryRequest = new OrderQueryRequest3();
		// The profile's getUserIdCard value is sent as the flow number, and getUserName as the
		// order id.
		orderQueryRequest.setBusiFlowNo(this.activity.bookingDraft.profile.getUserIdCard());
		orderQueryRequest.setOrderId(this.activity.bookingDraft.profile.getUserName());
		orderQueryRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		
		String data = RequestBuilder.buildOrderPay(headerRequest, orderQueryRequest);
		SocketClient client = new SocketClient();
		String response = client.sendMessage(this.activity, data);
		
		Message msg = this.activity.departHandler.obtainMessage(0, response);
		msg.sendToTarget();
	}
}
