/*
 * Closes the identity-code screen when a broadcast arrives: onReceive ignores the intent's
 * contents and simply calls finish on the activity passed in at construction.
 */
package com.dallalio.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 退出广播接收器
 */
class CheckIdentityCloseReceiver extends BroadcastReceiver {
    final RegisterCheckIdentityCode checkActivity;

    CheckIdentityCloseReceiver(RegisterCheckIdentityCode checkActivity) {
        this.checkActivity = checkActivity;
    }

    public void onReceive(Context paramContext, Intent paramIntent) {
        this.checkActivity.finish();
    }
}
