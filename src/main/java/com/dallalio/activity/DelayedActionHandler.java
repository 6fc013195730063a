/*
 * Main-thread handler that, for any message it receives, asks the lottery screen to confirm one
 * generated bet.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

class DelayedActionHandler extends Handler {
    final LotteryActivity04 activity;

    DelayedActionHandler(LotteryActivity04 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.confirmGeneratedBets(1);
    }
}
