/*
 * Opens the shared help screen, passing a bundled HTML page and a title as the extras urlpath and
 * title.
 */
package com.dallalio.smsmanager;

import android.content.Intent;
import android.view.View;

import com.dallalio.UseCommentsActivity;

/**
 * 帮助按钮点击监听
 * 
 */
class HelpClickListener implements View.OnClickListener {
	final SMSAddNewDataActivity activity;

	HelpClickListener(SMSAddNewDataActivity smsaddnewdataactivity) {
		activity = smsaddnewdataactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.context,
				UseCommentsActivity.class);
		// The android_asset URL form loads the page from the app's assets folder.
		intent.putExtra("urlpath", "file:///android_asset/sms.htm");
		intent.putExtra("title", "短信说明");
		activity.startActivity(intent);
	}
}
