/*
 * Click listener for the close button; it finishes the download screen through the activity it was
 * given.
 */
package com.dallalio.qrcodescan.activitys;

import android.view.View;

class DownLoadCloseListener implements View.OnClickListener
{
	final DownLoadClientActivity activity;

	DownLoadCloseListener(DownLoadClientActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
