/*
 * Closes the owning CTTActivity by calling finish on it when the attached view is clicked.
 */
package com.dallalio;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final CTTActivity activity;
	CloseClickListener(CTTActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
