/*
 * Handles a tap on a seat row. For the departure ("dep") leg or the return leg, it marks that
 * leg's choice as by flight code and stores the seat's value in the app-wide settings. It then
 * sets an OK result with an empty intent and closes the screen, so the choice travels through
 * settings rather than the intent.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dallalio.bill.MeterInfo;

class SeatItemClickListener implements AdapterView.OnItemClickListener {
    final FlightSeatSelectActivity activity;

    SeatItemClickListener(FlightSeatSelectActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MeterInfo seat = (MeterInfo) ((Adapter) parent.getAdapter()).getItem(position);
        // Any travelWay other than "dep" is treated as the return leg.
        if (this.activity.travelWay.equals("dep")) {
            DallaLioApp.getInstance().settings.setDepartMode("FlightCode");
            DallaLioApp.getInstance().settings.setDepartSeat(seat.getCurrentReading());
            Intent intent = new Intent();
            // -1 is the value of Activity.RESULT_OK.
            this.activity.setResult(-1, intent);
        } else {
            DallaLioApp.getInstance().settings.setReturnMode("FlightCode");
            DallaLioApp.getInstance().settings.setReturnSeat(seat.getCurrentReading());
            Intent intent2 = new Intent();
            this.activity.setResult(-1, intent2);
        }
        this.activity.finish();
    }
}
