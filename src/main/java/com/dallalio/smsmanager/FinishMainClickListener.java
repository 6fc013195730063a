/*
 * Close-button handler for the message manager; finishing this activity leaves the whole manager.
 */
package com.dallalio.smsmanager;

import android.view.View;

/**
 * 点击短信管理中的关闭按钮的监听 
 */
class FinishMainClickListener implements View.OnClickListener {
	final SMSMainActivity activity;

	FinishMainClickListener(SMSMainActivity smsmainactivity) {
		activity = smsmainactivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
