/*
 * Click handler that finishes the WaterActivity it holds, closing that screen.
 */
package com.dallalio;

import android.view.View;

class WaterCloseListener implements View.OnClickListener {
  final WaterActivity activity;

  WaterCloseListener(WaterActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
