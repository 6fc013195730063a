/*
 * Flags a shake when any axis reading exceeds 13 in magnitude. It then vibrates for 200 ms and
 * sends an empty message to shakeHelper when that handler is set.
 */
package com.dallalio.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class Lottery15ShakeListener implements SensorEventListener {

	private final LotteryActivity15 activity;
	
	Lottery15ShakeListener(LotteryActivity15 act){
		this.activity = act;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {		
		
		// ignore shakes within 3 seconds of resuming
		if(System.currentTimeMillis() - activity.lastResumeTime  < 3000){
			return;
		}
		
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		
		// Each axis is compared on its own, so -20 on z alone is enough.
		if(Math.abs(x) > 13 || Math.abs(y) > 13 || Math.abs(z) > 13){
			activity.vibrator.vibrate(200);
            if(null != activity.shakeHelper){
            	activity.shakeHelper.sendEmptyMessage(0);
            }
		}
	}

}
