/*
 * Each run lowers the shared countdownSeconds by one before it posts a countdownWhat message to
 * countdownHandler, so the new value is already set when the message is sent.
 */
package com.dallalio.personalcenter;

import android.os.Message;

class FindPasswordCountdownTask implements Runnable {

    final FindPersonalPassword activity;

    FindPasswordCountdownTask(FindPersonalPassword activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.countdownSeconds--;
        Message msg = new Message();
        msg.what = FindPersonalPassword.countdownWhat;
        this.activity.countdownHandler.sendMessage(msg);
    }
}
