package com.dallalio.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the amounts shown on the screen after each edit of an amount field.
 */
class PartnerAmountWatcher implements TextWatcher {
	final LotteryPartnerActivity activity;

	PartnerAmountWatcher(LotteryPartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every change, so the breakdown follows each typed or deleted character.
		activity.showPriceBreakdown();
	}
}
