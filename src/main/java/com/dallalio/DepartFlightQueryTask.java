/*
 * Reads the from and to city texts and the departure date from the activity's buttons, and maps
 * each city through ShareLookup. It then sends an availability query through SocketClient and
 * posts the raw reply to resultHandler as what 1. ReturnFlightQueryTask differs in three ways: the
 * cities are swapped, the return date is used and it posts what 2, so one handler can tell the two
 * replies apart.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.TravelTradeRequest;
import com.dallalio.util.ShareLookup;
import com.dallalio.util.SocketClient;

class DepartFlightQueryTask implements Runnable {
	
	final FlightMainActivity activity;
	
	DepartFlightQueryTask(FlightMainActivity activity) {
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
		
		String departCity = this.activity.fromCityButton.getText().toString();
		String arriveCity = this.activity.toCityButton.getText().toString();
		
		TravelTradeRequest travelTradeRequest = new TravelTradeRequest();
		travelTradeRequest.setFromCity(ShareLookup.lookupNameByKey(departCity));
		travelTradeRequest.setToCity(ShareLookup.lookupNameByKey(arriveCity));
		travelTradeRequest.setTakeoffTime(this.activity.departDateButton.getText().toString());
		travelTradeRequest.setCarrier("ALL");
		travelTradeRequest.setTraveType("1");
		
		String data = RequestBuilder.buildAvDataQuery(headerRequest, travelTradeRequest);
		SocketClient client = new SocketClient();
		String response = client.sendMessage(this.activity, data);
		
		// What 1 is the case FlightSearchHandler treats as the outbound search reply.
		Message msg = this.activity.resultHandler.obtainMessage(1, response);
		msg.sendToTarget();
	}
}
