/*
 * Sends message 7 to the activity's uiHandler, which does the actual handling.
 */
package com.dallalio;

import android.os.Message;

class QueryAllRunnable implements Runnable {
    final BillYiJianMainActivity activity;
    QueryAllRunnable(BillYiJianMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 7;
        activity.uiHandler.sendMessage(msg);
    }
}
