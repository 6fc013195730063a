/*
 * Pay button listener; each press builds and shows a new password dialog through
 * showPasswordDialog.
 */
package com.dallalio.qrcodescan.activitys;

import android.view.View;

class PayPasswordListener implements View.OnClickListener
{
	final OnLinePayActivity activity;
	
	PayPasswordListener(OnLinePayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.showPasswordDialog();
	}
}
