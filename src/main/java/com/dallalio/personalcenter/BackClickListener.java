/*
 * Click listener that closes the IdentityNumberManager screen by calling its finish method on
 * every tap.
 */
package com.dallalio.personalcenter;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final IdentityNumberManager manager;

	BackClickListener(IdentityNumberManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View v) {
		manager.finish();
	}
}
