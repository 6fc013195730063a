/*
 * After each edit of the content box, writes its length followed by the 字 unit to the owner's hint
 * view.
 */
package com.dallalio.smsmanager;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the message content has.
 */
class ContentTextWatcher implements TextWatcher {
	final SMSAddNewDataActivity activity;

	ContentTextWatcher(SMSAddNewDataActivity smsaddnewdataactivity) {
		activity = smsaddnewdataactivity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Counts UTF-16 chars, so an emoji made of a surrogate pair counts as two.
		activity.hintView.setText(editable.length() + "字");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
