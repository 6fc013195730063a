/*
 * Click handler on the main activity's add button that opens the message editor as a sub-activity
 * so its result comes back to the main activity.
 */
package com.dallalio.smsmanager;

import android.content.Intent;
import android.view.View;

class AddSmsClickListener implements View.OnClickListener {
	final SMSMainActivity activity;

	AddSmsClickListener(SMSMainActivity smsmainactivity) {
		activity = smsmainactivity;
	}

	@Override
	public void onClick(View view) {
		Intent smsaddnewdataactivity = new Intent();
		smsaddnewdataactivity.setClass(activity.context,
				SMSAddNewDataActivity.class);
		// The add request code lets onActivityResult recognise this launch and show the refreshed
		// unsent page.
		activity.startActivityForResult(smsaddnewdataactivity, SMSMainActivity.addRequestCode);
	}

}
