/*
 * Updates the water bill details whenever the spinner selection changes, showing the entry at the
 * selected position.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

class WaterSpinnerListener implements AdapterView.OnItemSelectedListener {
  final WaterActivity activity;

  WaterSpinnerListener(WaterActivity activity) {
    this.activity = activity;
  }

  public void onItemSelected(AdapterView parent, View view,
      int pos, long id) {
    // With billTexts null or empty, the event is ignored, so showDetails only runs once bill lines
    // exist.
    if (activity.billTexts == null
        || activity.billTexts.size() == 0) {
      return;
    }

    activity.showDetails(pos);
  }

  public void onNothingSelected(AdapterView parent) {
  }
}
