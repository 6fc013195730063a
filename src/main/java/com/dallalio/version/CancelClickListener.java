/*
 * Click listener for the update dialog's cancel button: it logs the cancellation and dismisses the
 * owner's current dialog.
 */
package com.dallalio.version;

import android.view.View;

import com.dallalio.util.Logger;

class CancelClickListener implements View.OnClickListener {

	final UpdateChecker owner;

	CancelClickListener(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Logger.info("showUpdateDialog --> 取消版本更新");
		this.owner.dialog.dismiss();
	}
}
