package com.dallalio;

import android.view.View;

class BusiManagerCloseListener implements View.OnClickListener {

	final BusiManagerActivity activity;

	BusiManagerCloseListener(final BusiManagerActivity amF) {
		this.activity = amF;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
