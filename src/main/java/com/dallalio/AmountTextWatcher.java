package com.dallalio;

import android.text.Editable;
import android.text.TextWatcher;

/** Recomputes the total of the older bill screen when a row's amount is typed. */
class AmountTextWatcher implements TextWatcher {
	final BillNewMainActivity activity;

	AmountTextWatcher(BillNewMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Fires after every change, setText included, so refreshTotal must not rewrite this field or
	 * it would run again.
	 */
	public void afterTextChanged(Editable s) {
		activity.refreshTotal();
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
