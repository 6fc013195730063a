/*
 * Timer task that, on each run on the timer's thread, posts an empty message with what set to 0 to
 * the hall's timerHandler.
 */
package com.dallalio.activity;

import java.util.TimerTask;

class HallRefreshTask extends TimerTask {
    final HallActivity activity;

    HallRefreshTask(HallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timerHandler.sendEmptyMessage(0);
    }
}
