/*
 * Treats a sensor reading above 13 on any of three axes as a shake. It then vibrates for 200 ms
 * and sends an empty message to the screen's touchListener handler.
 */
package com.dallalio.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class ShakeListener implements SensorEventListener {
    final LotteryActivity04 activity;

    ShakeListener(LotteryActivity04 activity) {
        this.activity = activity;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Shakes within 3000 ms of the screen's last resume are ignored.
        if (System.currentTimeMillis() - activity.lastResumeTime >= 3000L) {
            float[] vs = event.values;
            // Reads three values, so the sensor must report at least three.
            float x = vs[0], y = vs[1], z = vs[2];
            float max = 13.0f;

            if (Math.abs(x) > max || Math.abs(y) > max || Math.abs(z) > max) {
                activity.vibrator.vibrate(200L);
                if (activity.touchListener != null) {
                    activity.touchListener.sendEmptyMessage(0);
                }
            }
        }
    }
}
