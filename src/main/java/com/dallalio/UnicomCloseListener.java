/*
 * Click handler that finishes the UnicomActivity it holds, closing that screen.
 */
package com.dallalio;

import android.view.View;

class UnicomCloseListener implements View.OnClickListener {
  final UnicomActivity activity;

  UnicomCloseListener(UnicomActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
