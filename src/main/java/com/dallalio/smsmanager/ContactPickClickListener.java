package com.dallalio.smsmanager;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the contacts list; the picked contact comes back to onActivityResult as request 1001.
 */
class ContactPickClickListener implements View.OnClickListener {
	final SMSAddNewDataActivity activity;

	ContactPickClickListener(SMSAddNewDataActivity smsaddnewdataactivity) {
		activity = smsaddnewdataactivity;
	}

	@Override
	public void onClick(View view) {
		// The picked contact's URI comes back in the data Intent; request code 1001 lets
		// onActivityResult tell it apart.
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1001);
	}
}
