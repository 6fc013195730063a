/*
 * Click handler that closes its owning Phone activity by calling finish on it.
 */
package com.dallalio.rrwl.personal;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

  final Phone owner;

  FinishClickListener(Phone activity) {
    owner = activity;
  }

  @Override
  public void onClick(View v) {
    owner.finish();
  }

}
