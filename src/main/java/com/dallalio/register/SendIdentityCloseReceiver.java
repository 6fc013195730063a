/*
 * Closes the phone-entry screen when a broadcast it is registered for arrives; the intent's action
 * and extras are not examined.
 */
package com.dallalio.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到广播后关闭页面的广播接收器
 */
class SendIdentityCloseReceiver extends BroadcastReceiver {
    final RegisterSendIdentityActivity sendActivity;

    SendIdentityCloseReceiver(RegisterSendIdentityActivity sendActivity) {
        this.sendActivity = sendActivity;
    }

    public void onReceive(Context paramContext, Intent paramIntent) {
        this.sendActivity.finish();
    }
}
