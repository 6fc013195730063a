/*
 * Broadcast receiver tied to one AboutActivity; whatever intent arrives, it sets the activity's
 * version text to the already-latest-version message and ignores the intent's contents.
 */
package com.dallalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AboutVersionReceiver extends BroadcastReceiver {
    final AboutActivity activity;

    public AboutVersionReceiver(AboutActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        activity.versionText.setText("已是最新版本");
    }
}
