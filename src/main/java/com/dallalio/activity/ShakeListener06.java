/*
 * Detects a shake for LotteryActivity06. Events in the first 3000 ms after the activity's
 * lastResumeTime are ignored. After that, a reading above 13 in magnitude on any axis vibrates the
 * device for 200 ms and sends empty message 0 to supportHelper.
 */
package com.dallalio.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class ShakeListener06 implements SensorEventListener {
	ShakeListener06(LotteryActivity06 context) {
		activity = context;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Example: resumed at time T, an event at T+2500 is dropped and one at T+3000 is checked.
		if (System.currentTimeMillis() - activity.lastResumeTime < 3000) {
			return;
		}
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// Each axis is tested on its own, so a strong jolt along any single axis is enough to
		// count as a shake.
		if ((Math.abs(x) > 13) || (Math.abs(y) > 13) || (Math.abs(z) > 13)) {
			activity.vibrator.vibrate(200);
			if (activity.supportHelper != null) {
				activity.supportHelper.sendEmptyMessage(0);
			}
		}
	}

	private final LotteryActivity06 activity;
}
