/*
 * Opens the customer list from the flight order screen for a result. Request code 1 identifies
 * that reply when it comes back to the order screen.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class OpenCustomerListListener implements View.OnClickListener {
    final FlightOrderActivity activity;

    OpenCustomerListListener(FlightOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, FlightCustomerActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
