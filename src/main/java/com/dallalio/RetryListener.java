/*
 * Dialog button handler that cancels pending countdown ticks and restarts the query on
 * BillYiJianMainActivity.
 */
package com.dallalio;

import android.content.DialogInterface;

class RetryListener implements DialogInterface.OnClickListener {
    final BillYiJianMainActivity activity;
    RetryListener(BillYiJianMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ticks are removed before startQuery so that none from the old countdown runs after the
        // query restarts.
        activity.uiHandler.removeCallbacks(activity.countdownTask);
        activity.startQuery();
    }
}
