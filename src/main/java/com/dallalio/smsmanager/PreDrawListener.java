/*
 * Pre-draw hook for the alarm activity that always returns true, so every frame is drawn.
 */
package com.dallalio.smsmanager;

import android.view.ViewTreeObserver;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final SMSAlarmActivity activity;

	PreDrawListener(SMSAlarmActivity smsalarmactivity) {
		activity = smsalarmactivity;
	}

	@Override
	public boolean onPreDraw() {
		return true;
		
	}
}
