/*
 * Close-button handler that finishes the message content screen and returns to the screen below
 * it.
 */
package com.dallalio.smsmanager;

import android.view.View;

/**
 * 点击短信内容activity的关闭按钮监听 
 */
class FinishContentClickListener implements View.OnClickListener {
	final SMSContentActivity activity;

	FinishContentClickListener(SMSContentActivity smscontentactivity) {
		activity = smscontentactivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
