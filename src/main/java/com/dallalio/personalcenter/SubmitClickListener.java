/*
 * On click, proceeds only if validateInput passes: it shows a non-cancelable progress dialog and
 * starts checkTask on a new thread, whose reply is handled through the manager's handler.
 */
package com.dallalio.personalcenter;

import android.app.ProgressDialog;
import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final IdentityNumberManager manager;

	SubmitClickListener(IdentityNumberManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View v) {
		if (manager.validateInput()) {
			manager.progressDialog = ProgressDialog.show(manager.context, "",
					"", true, false);
			new Thread(manager.checkTask).start();
		}
	}
}
