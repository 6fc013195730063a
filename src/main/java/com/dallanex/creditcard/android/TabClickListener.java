/*
 * Selects the tab whose index is stored as a String tag on the clicked view, e.g. tag "2" selects
 * index 2.
 */
package com.dallanex.creditcard.android;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final BankSelectPanel owner;
	TabClickListener(BankSelectPanel politician) {
		owner = politician;
	}
	@Override
	public void onClick(View tab) {
		owner.selectTabAt(Integer.parseInt((String) tab.getTag()));
	}

}
