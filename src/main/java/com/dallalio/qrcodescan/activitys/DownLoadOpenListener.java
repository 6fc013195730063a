/*
 * Opens the activity's stored url with an ACTION_VIEW intent, so the system chooses an app that
 * can show that address.
 */
package com.dallalio.qrcodescan.activitys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DownLoadOpenListener implements View.OnClickListener
{
	final DownLoadClientActivity activity;

	DownLoadOpenListener(DownLoadClientActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The field is read at click time, so this uses the value that onCreate took from the
		// intent.
		Uri uri = Uri.parse(activity.url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}
}
