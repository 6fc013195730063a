/*
 * Opens seat selection for the departure leg. It keeps only the app-wide fares whose meter number
 * equals the chosen departure flight and puts that subset in the app-wide menuList. It then starts
 * the seat screen for a result with request code 3 and way "dep".
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

import com.dallalio.bill.MeterInfo;

import java.util.ArrayList;

class SelectDepartureSeatListener implements View.OnClickListener {
    final FlightOrderActivity activity;

    SelectDepartureSeatListener(FlightOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, FlightSeatSelectActivity.class);
        intent.putExtra("way", "dep");
        String flightCode = DallaLioApp.getInstance().settings.getDepartFlight();
        ArrayList<MeterInfo> seatList = new ArrayList<MeterInfo>();
        for (int i = 0; i < DallaLioApp.getInstance().queryResult.fares.size(); i++) {
            if (((MeterInfo) DallaLioApp.getInstance().queryResult.fares.get(i)).getMeterNo().equals(flightCode)) {
                seatList.add((MeterInfo) DallaLioApp.getInstance().queryResult.fares.get(i));
            }
        }
        // Assigned before startActivityForResult, so the filtered list is in place by the time the
        // seat screen starts.
        DallaLioApp.getInstance().menuList = seatList;
        activity.startActivityForResult(intent, 3);
    }
}
