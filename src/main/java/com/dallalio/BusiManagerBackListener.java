/*
 * Click handler that closes its BusiManagerActivity by calling finish().
 */
package com.dallalio;

import android.view.View;

class BusiManagerBackListener implements View.OnClickListener {

	final BusiManagerActivity activity;

	BusiManagerBackListener(final BusiManagerActivity amF) {
		this.activity = amF;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
