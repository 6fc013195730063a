/*
 * Closes the return-flight list screen when its view is clicked, without setting a result.
 */
package com.dallalio;

import android.view.View;

class FinishReturnListListener implements View.OnClickListener {
    final FlightReturnListActivity activity;

    FinishReturnListListener(FlightReturnListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
