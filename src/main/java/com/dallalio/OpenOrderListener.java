/*
 * Opens another flight order screen from the current one for a result. Request code 2 marks the
 * reply.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class OpenOrderListener implements View.OnClickListener {
    final FlightOrderActivity activity;

    OpenOrderListener(FlightOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, FlightOrderActivity.class);
        activity.startActivityForResult(intent, 2);
    }
}
