package com.dallalio.personalcenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The check character of an 18-digit number may only be an upper-case X (IdentityNumberValidator),
 * so a typed x is turned into X.
 */
class IdentityInputWatcher implements TextWatcher {
	final IdentityNumberManager manager;

	IdentityInputWatcher(IdentityNumberManager manager) {
		this.manager = manager;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the first x is replaced; the replace fires afterTextChanged again, which handles
		// the next x.
		int i = s.toString().indexOf('x');
		if (i >= 0) {
			s.replace(i, i + 1, "X");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
