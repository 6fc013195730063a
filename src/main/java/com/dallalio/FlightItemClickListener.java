/*
 * Row click handler for the flight list: it records the chosen flight's unit code and the Flight
 * business type in the shared settings, then opens FlightOrderActivity for one-way trips and
 * FlightReturnListActivity otherwise.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dallalio.bill.ChargeDetail;

class FlightItemClickListener implements AdapterView.OnItemClickListener {
    final FlightListActivity flightListActivity;

    FlightItemClickListener(FlightListActivity flightListActivity) {
        this.flightListActivity = flightListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The adapter's items must be ChargeDetail objects, as FlightListAdapter supplies them.
        ChargeDetail data = (ChargeDetail) parent.getAdapter().getItem(pos);

        DallaLioApp.getInstance().settings.setBusinessType("Flight");
        DallaLioApp.getInstance().settings.setFlightNumber(data.getUnitCode());

        if (DallaLioApp.getInstance().settings.isOneWay()) {
            Intent i = new Intent(flightListActivity,
                    FlightOrderActivity.class);
            flightListActivity.startActivity(i);
        } else {
            Intent i = new Intent(flightListActivity,
                    FlightReturnListActivity.class);
            flightListActivity.startActivity(i);
        }
    }
}
