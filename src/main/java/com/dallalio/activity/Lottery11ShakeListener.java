/*
 * Treats a sensor reading above 13 in magnitude on any of its three axes as a shake. It then
 * vibrates for 200 ms and sends an empty message to the activity's shakeTimer handler.
 */
package com.dallalio.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class Lottery11ShakeListener implements SensorEventListener {

	private final LotteryActivity11 activity;
	
	Lottery11ShakeListener(LotteryActivity11 act){
		activity = act;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	@Override
	public void onSensorChanged(SensorEvent event) {		
		// ignore shakes within 3 seconds of resuming
		if(System.currentTimeMillis() - activity.resumeTime  < 3000){
			return;
		}		
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// Each axis is checked alone, so x = -14 triggers even when y and z are 0, while 12, 12,
		// 12 does not.
		if(Math.abs(x) > 13 || Math.abs(y) > 13 || Math.abs(z) > 13){
			activity.vibrator.vibrate(200);
            // The vibration happens even when no handler is set.
            if(null != activity.shakeTimer){
            	activity.shakeTimer.sendEmptyMessage(0);
            }
		}
	}

}
