/*
 * Opens AboutActivity from the MoreActivity it was built with whenever the attached view is
 * clicked.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
	final MoreActivity activity;

	AboutClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		Intent i = new Intent(activity, AboutActivity.class);
		activity.startActivity(i);
	}
}
