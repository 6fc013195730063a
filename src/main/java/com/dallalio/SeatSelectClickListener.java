/*
 * Opens FlightSeatSelectActivity for the return leg with request code 4. Before that, it keeps
 * only the secondaryResult fares whose meter number equals the chosen return flight number and
 * stores them in DallaLioApp.menuList. secondaryResult must already hold the return search result.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

import com.dallalio.bill.MeterInfo;

import java.util.ArrayList;

class SeatSelectClickListener implements View.OnClickListener {
	
	final FlightOrderActivity activity;
	
	SeatSelectClickListener(FlightOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, FlightSeatSelectActivity.class);
		intent.putExtra("way", "return");
		String flightCode = DallaLioApp.getInstance().settings.getReturnFlightNo();
		
		ArrayList<MeterInfo> meterInfos;
		meterInfos = new ArrayList<MeterInfo>();
		
		// size is read once; when no fare matches, menuList becomes an empty list, not null.
		int size = DallaLioApp.getInstance().secondaryResult.fares.size();
		
		// Keep only the cabins of the chosen return flight
		for(int i = 0; i < size; i++) {
			if(((MeterInfo)DallaLioApp.getInstance().secondaryResult.fares.get(i)).getMeterNo().equals(flightCode)) { 
				meterInfos.add((MeterInfo)DallaLioApp.getInstance().secondaryResult.fares.get(i));
			}
		}
		
		DallaLioApp.getInstance().menuList = meterInfos;
		
		this.activity.startActivityForResult(intent, 4);
	}
}
