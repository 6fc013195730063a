/*
 * Click handler that opens UserInfoActivity from the UserInfoActivity it holds, using an explicit
 * intent with no extras.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class UserInfoOpenListener implements View.OnClickListener {
  final UserInfoActivity activity;

  UserInfoOpenListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.activity, UserInfoActivity.class);
    this.activity.startActivity(intent);
  }
}
