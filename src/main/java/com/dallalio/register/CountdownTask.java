/*
 * Decrements the activity's remaining seconds and sends a countdown message to its
 * CountdownHandler, which shows the new value and reschedules this task while seconds remain.
 */
package com.dallalio.register;

import android.os.Message;

class CountdownTask implements Runnable
{
	final RegisterCheckIdentityCode activity;

	CountdownTask(RegisterCheckIdentityCode activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.countdownSeconds--;
		Message msg = new Message();
		msg.what = RegisterCheckIdentityCode.countdownMessage;
		activity.countdownHandler.sendMessage(msg);
	}

}
