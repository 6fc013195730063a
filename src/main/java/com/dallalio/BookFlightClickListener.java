/*
 * Starts a flight booking from the order screen. Only when the contact check passes does it show a
 * progress dialog that cannot be cancelled and run the activity's departure task on a new thread.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.view.View;

class BookFlightClickListener implements View.OnClickListener {
    final FlightOrderActivity activity;

    BookFlightClickListener(FlightOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.validateContact()) {
            activity.loadingDialog = ProgressDialog.show(activity, "正在预定机票中...", "请稍候...", true, false);
            new Thread(activity.departRefreshTask).start();
        }
    }
}
