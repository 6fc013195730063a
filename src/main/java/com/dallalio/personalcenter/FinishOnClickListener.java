/*
 * Click listener that finishes the SendIdentityCodeActivity whenever its view is clicked.
 */
package com.dallalio.personalcenter;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener{
  final SendIdentityCodeActivity activity;

  FinishOnClickListener(SendIdentityCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
