/*
 * On a click, stores action code 1001 on the activity and sends a logged-out user to
 * LoginActivity. For a logged-in user it shows a progress dialog and sends a USERSIGN request
 * through ApiClient. The request is tagged with signInWhat and routed to signHandler.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.dallalio.crypto.ApiClient;
import com.dallalio.util.Logger;

/**
 * Starts the sign-in request, asking the user to log in first when needed.
 */
class SignInClickListener implements View.OnClickListener {

	final MainActivity activity;

	SignInClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The code is stored before the login check, so it stays set even when the login screen
		// opens instead.
		activity.actionCode = 1001;

		DallaLioApp application = DallaLioApp.getInstance();
		if (!application.isLoggedIn()) {
			Intent intent = new Intent(activity,
					LoginActivity.class);
			activity.startActivity(intent);
			return;
		}

		// The dialog has no determinate progress and cannot be cancelled. It is stored on the
		// activity so the handler can dismiss it when the reply arrives.
		activity.progressDialog = ProgressDialog.show(activity, "",
				"", true, false);

		Logger.info("");

		ApiClient.setHeaders(null, null, null,
				application.getUserInfo().getAppUserId());
		ApiClient.setParamNames("strUserId");
		ApiClient.setParamValues(application.getUserInfo()
				.getUserId());
		// signInWhat tags the reply so the handler can tell it apart from the share results it
		// also receives.
		ApiClient.request(activity, "USERSIGN", activity.signInWhat,
				activity.signHandler);
	}

}
