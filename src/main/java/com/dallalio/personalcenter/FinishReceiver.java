/*
 * Broadcast receiver that finishes the SendIdentityCodeActivity on any received broadcast,
 * ignoring the intent's action and extras.
 */
package com.dallalio.personalcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {
  final SendIdentityCodeActivity activity;

  FinishReceiver(SendIdentityCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.finish();
  }
}
