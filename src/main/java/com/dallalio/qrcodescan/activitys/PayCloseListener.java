/*
 * Cancel button on the payment screen; finishing the activity also runs its onDestroy bitmap
 * cleanup.
 */
package com.dallalio.qrcodescan.activitys;

import android.view.View;

class PayCloseListener implements View.OnClickListener
{
	final OnLinePayActivity activity;

	PayCloseListener(OnLinePayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
