/*
 * Broadcast receiver that closes the FindPersonalPassword activity on any intent it receives,
 * without reading the intent's contents.
 */
package com.dallalio.personalcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FindFinishReceiver extends BroadcastReceiver {
  final FindPersonalPassword password;

  FindFinishReceiver(FindPersonalPassword password) {
    this.password = password;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    password.finish();
  }
}
