/*
 * Closes the seat selection screen when clicked. No result is set here, so the caller receives the
 * default cancelled result.
 */
package com.dallalio;

import android.view.View;

class FinishSeatSelectListener implements View.OnClickListener {
    final FlightSeatSelectActivity activity;

    FinishSeatSelectListener(FlightSeatSelectActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
