/*
 * Close button listener that simply finishes the FlightListActivity it was built with.
 */
package com.dallalio;

import android.view.View;

class FlightListFinishListener implements View.OnClickListener {
    final FlightListActivity flightListActivity;

    FlightListFinishListener(FlightListActivity flightListActivity) {
        this.flightListActivity = flightListActivity;
    }

    public void onClick(View v) {
        flightListActivity.finish();
    }
}
