/*
 * Click listener that finishes the FindPersonalPassword activity on any click of the view it is
 * attached to.
 */
package com.dallalio.personalcenter;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
  final FindPersonalPassword password;

  FinishClickListener2(FindPersonalPassword password) {
   this.password = password;
  }

  @Override
  public void onClick(View v) {
    password.finish();
  }
}
