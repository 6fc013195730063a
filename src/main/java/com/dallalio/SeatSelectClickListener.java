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
		String departTravelKey = DallaLioApp.getInstance().orderContext.getDepartTravelKey();
		
		ArrayList<MeterInfo> meterInfos;
		meterInfos = new ArrayList<MeterInfo>();
		
		int size = DallaLioApp.getInstance().returnFlights.cabins.size();
		
		// Keep only the return cabins matching the departure travel key
		for(int i = 0; i < size; i++) {
			if(((MeterInfo)DallaLioApp.getInstance().returnFlights.cabins.get(i)).getTravelKey().equals(departTravelKey)) { 
				meterInfos.add((MeterInfo)DallaLioApp.getInstance().returnFlights.cabins.get(i));
			}
		}
		
		DallaLioApp.getInstance().returnCabins = meterInfos;
		
		this.activity.startActivityForResult(intent, 4);
	}
}
