/*
 * Focus callback for the overflow button on bank pages. Whenever it gains focus, it records an
 * analytics action and opens the panel's bank choice dialog for currentTab, passing the button as
 * the anchor.
 */
package com.dallanex.creditcard.android;

import android.view.View;

class OtherButtonListener implements ClickCallback {
	final BankSelectPanel owner;
	OtherButtonListener(BankSelectPanel politician) {
		owner = politician;
	}
	@Override
	public void onFocusChanged(View view, boolean hasFocus) {
		AppLog.log("其他按钮被点击");
		if (hasFocus) {
			Analytics.recordAction(owner.activity, LogTags.of(BankDetailPage.class), "");
			owner.showBankChoiceDialog(owner.currentTab, view);
		}		
	} 
	
}
