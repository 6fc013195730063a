/*
 * Handles two search replies on the UI thread: what 1 is the outbound search and what 2 the return
 * search. A reply starting with "-" is shown as a network error. Otherwise it is decoded, parsed
 * and stored in DallaLioApp: queryResult for case 1, secondaryResult for case 2. Case 1 also stops
 * on a non-"0" header code or an empty flight list, then builds a fresh OrderContext from the
 * screen's cities and date. One-way trips open FlightListActivity at once. Round trips keep the
 * dialog up and start retryTask; only case 2 adds the return leg and opens the list.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.request.FourValueBean;
import com.dallalio.request.OrderContext;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

import java.util.ArrayList;

class FlightSearchHandler extends Handler {
	
	final FlightMainActivity activity;
	
	FlightSearchHandler(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Dismissed before any case runs, so every error path ends with the dialog closed; the
		// round-trip branch shows it again.
		this.activity.progressDialog.dismiss();
		
		switch(msg.what) {
		case 1 :
			String response = (String)msg.obj;
			
			if(response.indexOf("-") == 0) {
				new AlertDialog.Builder(this.activity)
						.setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(response))
						.setPositiveButton("", null)
						.show();
				break;
			}
			
			String responseXml = ZipStringDecoder.decode(response);
			DallaLioApp.getInstance().queryResult = XmlParsers.parseDeposit(responseXml);
			
			// Even a well-formed reply can fail: a header code other than "0" brings a server
			// message, which is shown instead of continuing.
			if(!DallaLioApp.getInstance().queryResult.header.getCode().equals("0")) {
				DialogHelper.showDialog(this.activity.context,
						"",
						DallaLioApp.getInstance().queryResult.header.getMessage(), "", null, null, null);
				break;
			}
			
			// An empty flight list gets a fixed message, and no order state is created.
			if(DallaLioApp.getInstance().queryResult.flights.size() == 0) {
				new AlertDialog.Builder(this.activity)
						.setTitle("")
						.setMessage("\u62b1\u6b49\uff0c\u6ca1\u6709\u67e5\u8be2\u5230\u822a\u73ed\u4fe1\u606f")
						.setPositiveButton("", null)
						.show();
				break;
			}
			
			//Initialize order context
			DallaLioApp.getInstance().settings = new OrderContext();
			// The passenger list starts empty here; OrderSubmitTask later builds one passenger
			// entry per element of this same list.
			DallaLioApp.getInstance().settings.passengers = new ArrayList<FourValueBean>();
			
			//Set depart information
			String departDate = this.activity.fromCityButton.getText().toString();
			String arriveDate = this.activity.toCityButton.getText().toString();
			String departString = this.activity.departDateButton.getText().toString();
			
			// settings receives the from-city text, the to-city text and the departure date text,
			// as read from the three buttons above.
			DallaLioApp.getInstance().settings.setDepartCity(departDate);
			DallaLioApp.getInstance().settings.setArriveCity(arriveDate);
			DallaLioApp.getInstance().settings.setDepartDate(departString);
			
			// tripType must equal this exact string to count as one way; any other value,
			// including the one RoundTripClickListener sets, is a round trip.
			if(this.activity.tripType.equals("单程")) //one way
				DallaLioApp.getInstance().settings.setOneWay(true);
			else
				DallaLioApp.getInstance().settings.setOneWay(false);
			
			if(DallaLioApp.getInstance().settings.isOneWay()) {
				this.activity.progressDialog.dismiss();
				
				Intent intent = new Intent(this.activity, FlightListActivity.class);
				this.activity.startActivity(intent);
			}
			else {
				// Shown again because the first line dismissed it and the return search is still
				// pending.
				this.activity.progressDialog.show();
				// retryTask runs on a new thread, off the UI thread.
				new Thread(this.activity.retryTask).start();
			}
			break;
		// This case writes into settings, which only case 1 creates, so it depends on case 1
		// having run first.
		case 2 :
			response = (String)msg.obj;
			
			if(response.indexOf("-") == 0) {
				new AlertDialog.Builder(this.activity)
						.setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(response))
						.setPositiveButton("", null)
						.show();
				break;
			}
			
			responseXml = ZipStringDecoder.decode(response);
			DallaLioApp.getInstance().secondaryResult = XmlParsers.parseDeposit(responseXml);
			String returnDate = this.activity.returnDateButton.getText().toString();
			
			// The return leg reverses these: arriveCity becomes its departure city and departCity
			// its arrival city.
			String departCity = this.activity.fromCityButton.getText().toString();
			String arriveCity = this.activity.toCityButton.getText().toString();
			
			//Set return date information
			DallaLioApp.getInstance().settings.setReturnDepartCity(arriveCity);
			DallaLioApp.getInstance().settings.setReturnArriveCity(departCity);
			DallaLioApp.getInstance().settings.setReturnDate(returnDate);
			
			// Ends the wait started in case 1's round-trip branch.
			this.activity.progressDialog.dismiss();
			
			Intent intent = new Intent(this.activity, FlightListActivity.class);
			this.activity.startActivity(intent);
			break;
		}
	}
}
