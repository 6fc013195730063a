/*
 * Opens NoticeActivity from the MoreActivity it was built with when the attached view is clicked.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class NoticeClickListener implements View.OnClickListener {
	final MoreActivity activity;

	NoticeClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		Intent i = new Intent(activity, NoticeActivity.class);
		activity.startActivity(i);
	}
}
