/*
 * Click handler that finishes the UserInfoActivity it holds, closing that screen.
 */
package com.dallalio;

import android.view.View;

class UserInfoCloseListener implements View.OnClickListener {
  final UserInfoActivity activity;

  UserInfoCloseListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.finish();
  }
}
