/*
 * Save-button handler that hands all the work to the editor's saveSms and keeps no state of its
 * own.
 */
package com.dallalio.smsmanager;

import android.view.View;

/**
 * 保存短信监听
 */
class SaveClickListener implements View.OnClickListener {
	final SMSAddNewDataActivity activity;

	SaveClickListener(SMSAddNewDataActivity smsaddnewdataactivity) {
		activity = smsaddnewdataactivity;
	}

	@Override
	public void onClick(View view) {
		activity.saveSms();
	}
}
