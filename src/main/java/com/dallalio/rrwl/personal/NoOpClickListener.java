/*
 * Click handler that keeps a PersonalInfo reference but does nothing when clicked.
 */
package com.dallalio.rrwl.personal;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

  final PersonalInfo owner;

  NoOpClickListener(PersonalInfo activity) {
    owner = activity;
  }

  @Override
  public void onClick(View v) {}

}
