/*
 * Click listener that closes the ElectricityActivity it was built with by calling finish on it.
 */
package com.dallalio;

import android.view.View;

class ElectricityFinishListener implements View.OnClickListener {
    final ElectricityActivity activity;

    ElectricityFinishListener(ElectricityActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
