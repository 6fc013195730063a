package com.dallalio;

import android.text.Editable;
import android.text.TextWatcher;

/** Filters the saved numbers of the add-bill screen as the number is typed. */
class NumberInputWatcher implements TextWatcher {
	final BillAddActivity activity;

	NumberInputWatcher(BillAddActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs after every change, deletions too; an emptied field passes an empty string to
	 * filterSuggestions.
	 */
	public void afterTextChanged(Editable s) {
		activity.filterSuggestions(s.toString());
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
