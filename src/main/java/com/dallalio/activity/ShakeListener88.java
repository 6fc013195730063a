/*
 * Sensor listener that treats a reading above 13 on any axis as a shake. It then vibrates for 200
 * ms and sends an empty message to the activity's shakeHelper, if one is set.
 */
package com.dallalio.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class ShakeListener88 implements SensorEventListener {

	final LotteryActivity88 activity;

	ShakeListener88(LotteryActivity88 activity) {
		this.activity =activity;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long currentUpdateTime = System.currentTimeMillis();
		// Readings within 3000 ms of lastResumeTime are dropped. For example, 2500 ms after resume
		// nothing happens.
		long timeInterval = currentUpdateTime - activity.lastResumeTime;
		if (timeInterval < 3000)
			return;

		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// The absolute value is compared, so x = -14 counts as a shake just as 14 does.
		if (Math.abs(x) > 13.0f || Math.abs(y) > 13.0f || Math.abs(z) > 13.0f) {
			activity.vibrator.vibrate(200);
			if (null != activity.shakeHelper) {
				activity.shakeHelper.sendEmptyMessage(0);
			}
		}
	}
}
