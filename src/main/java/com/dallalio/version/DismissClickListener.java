/*
 * Click listener that closes the owner's update dialog; showUpdateDialog attaches it to the
 * headline.
 */
package com.dallalio.version;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final UpdateChecker owner;

	DismissClickListener(UpdateChecker owner) {
		this.owner = owner;
	}

	/**
	 * 隐藏对话框
	 */
	@Override
	public void onClick(View view) {
		this.owner.dialog.dismiss();
	}
}
