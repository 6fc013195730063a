/*
 * A click listener tied to MoreActivity whose onClick does nothing when the view is tapped.
 */
package com.dallalio;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final MoreActivity activity;

	EmptyClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
	}
}
