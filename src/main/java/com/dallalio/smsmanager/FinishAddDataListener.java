/*
 * Closes the message editor without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.dallalio.smsmanager;

import android.view.View;

/**
 * 点击短信内容编辑activity的关闭按钮监听 
 */
class FinishAddDataListener implements View.OnClickListener {
	final SMSAddNewDataActivity activity;

	FinishAddDataListener(SMSAddNewDataActivity smsaddnewdataactivity) {
		activity = smsaddnewdataactivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
