/*
 * After every edit of the number box, strips the text with the owner's stripSuffix and passes the
 * result to showName, which shows the matching contact's name.
 */
package com.dallalio.smsmanager;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the contact name of the number being typed.
 */
class PhoneTextWatcher implements TextWatcher {
	final SMSAddNewDataActivity activity;

	PhoneTextWatcher(SMSAddNewDataActivity smsaddnewdataactivity) {
		activity = smsaddnewdataactivity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		activity.showName(activity.stripSuffix(editable.toString()));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
