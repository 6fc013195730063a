/*
 * Click listener for the update dialog's confirm button: it logs, dismisses the owner's dialog,
 * then opens the update address through openBrowser.
 */
package com.dallalio.version;

import android.view.View;

import com.dallalio.util.Logger;

class ConfirmClickListener implements View.OnClickListener {

	final UpdateChecker owner;

	ConfirmClickListener(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Logger.info("showUpdateDialog --> 确认更新，启动浏览器");
		this.owner.dialog.dismiss();
		this.owner.openBrowser();
	}
}
