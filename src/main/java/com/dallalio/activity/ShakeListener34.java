/*
 * Sensor listener that treats a reading above 13 on any axis as a shake. It then vibrates for 200
 * ms and sends an empty message to the activity's sensorHelper, if one is set.
 */
package com.dallalio.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class ShakeListener34 implements SensorEventListener {

	final LotteryActivity34 activity;

	ShakeListener34(LotteryActivity34 activity) {
		this.activity =activity;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// 现在检测时间
		long currentUpdateTime = System.currentTimeMillis();
		// Readings in the first 3000 ms after lastResumeTime are dropped. For example, a shake 2.5
		// s after resume does nothing.
		long timeInterval = currentUpdateTime - activity.lastResumeTime;
		// 判断是否达到了检测时间间隔
		if (timeInterval < 3000)
			return;

		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// One axis past 13 is enough, in either direction: x = -14 triggers because the absolute
		// value is compared.
		if (Math.abs(x) > 13.0f || Math.abs(y) > 13.0f || Math.abs(z) > 13.0f) {
			activity.vibrator.vibrate(200);
			if (null != activity.sensorHelper) {
				activity.sensorHelper.sendEmptyMessage(0);
			}
		}
	}
}
