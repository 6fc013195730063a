/*
 * Counts one more query on BillYiJianMainActivity, then sends message 4 to uiHandler.
 */
package com.dallalio;

import android.os.Message;

class QueryRunnable implements Runnable {
    final BillYiJianMainActivity activity;
    QueryRunnable(BillYiJianMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // The count is raised before the message is sent, so whatever handles message 4 sees the
        // new value.
        activity.queryCount++;
        Message msg = new Message();
        msg.what = 4;
        activity.uiHandler.sendMessage(msg);
    }
}
