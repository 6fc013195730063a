/*
 * One countdown tick for BillYiJianMainActivity: it lowers countdown by one, shows the new value
 * and sends message 6 to uiHandler.
 */
package com.dallalio;

import android.os.Message;

class CountdownRunnable implements Runnable {
    final BillYiJianMainActivity activity;
    CountdownRunnable(BillYiJianMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.countdown--;
        // Concatenating with "" turns the int into text, because setText(int) would treat the
        // number as a resource id.
        activity.countdownText.setText("" + activity.countdown);
        Message msg = new Message();
        msg.what = 6;
        activity.uiHandler.sendMessage(msg);
    }
}
