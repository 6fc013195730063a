/*
 * Asks MoreActivity to run its query again by calling startQuery on each click.
 */
package com.dallalio;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final MoreActivity activity;

	RefreshClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startQuery();
	}
}
