/*
 * Builds a header and a menu-query request from the logged-in user's info, then sends it through
 * SocketClient. The reply string is posted unchanged to the activity's queryHandler as what 0.
 * sendMessage returns the reply directly, so run() waits on the network and belongs on a worker
 * thread.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.MenuQueryRequest;
import com.dallalio.util.SocketClient;

class AreaCodeLoader implements Runnable {
	
	final FlightMainActivity activity;
	
	AreaCodeLoader(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		HeaderRequest headerRequest;
		headerRequest = new HeaderRequest();
		headerRequest.setCommandId("FILIGHTAREACODE");
		headerRequest.setInModeCode("");
		headerRequest.setAcctIdOutcall("");
		headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		headerRequest.setExtraField("");
		
		MenuQueryRequest menuQueryRequest = new MenuQueryRequest();
		menuQueryRequest.setBusiTypeId("");
		menuQueryRequest.setProviderId("");
		menuQueryRequest.setDealerId("");
		menuQueryRequest.setAreaCode("");
		menuQueryRequest.setProvider("");
		menuQueryRequest.setOperId(DallaLioApp.getInstance().getUserInfo().getUserId());
		menuQueryRequest.setUserType(DallaLioApp.getInstance().getUserInfo().getUserType());
		menuQueryRequest.setMenuType("1");
		
		String data = RequestBuilder.buildDataQueryWhere(headerRequest, menuQueryRequest);
		SocketClient client = new SocketClient();
		// The reply is passed on untouched; the receiving handler tells errors from data by a
		// leading "-".
		String response = client.sendMessage(this.activity, data);
		
		// obtainMessage puts the reply in obj; 0 is the what code AreaCodeHandler switches on.
		Message msg = this.activity.queryHandler.obtainMessage(0, response);
		msg.sendToTarget();
	}
}
