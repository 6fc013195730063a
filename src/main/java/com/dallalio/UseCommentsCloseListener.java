/*
 * Click handler that finishes the UseCommentsActivity it was given, closing that screen when
 * tapped.
 */
package com.dallalio;

import android.view.View;

class UseCommentsCloseListener implements View.OnClickListener {
  final UseCommentsActivity activity;

  UseCommentsCloseListener(UseCommentsActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
