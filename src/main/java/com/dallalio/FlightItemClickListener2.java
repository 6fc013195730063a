/*
 * Click action for one row of the return-flight list. It records in the app-wide settings that the
 * return leg is chosen by flight, stores that row's unit code (the text shown as its name), and
 * opens the order screen. The position is fixed when getView binds the row.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

import com.dallalio.bill.ChargeDetail;

class FlightItemClickListener2 implements View.OnClickListener {
    final FlightListAdapter2 adapter;
    private int position;

    FlightItemClickListener2(FlightListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        DallaLioApp.getInstance().settings.setReturnMode("Flight");
        DallaLioApp.getInstance().settings.setReturnFlight(((ChargeDetail) this.adapter.flights.get(this.position)).getUnitCode());
        Intent intent = new Intent(this.adapter.activity, FlightOrderActivity.class);
        this.adapter.activity.startActivity(intent);
    }
}
