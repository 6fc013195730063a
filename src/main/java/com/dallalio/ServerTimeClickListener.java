/*
 * On a click, stores action code 1003 on the activity. If the user is not logged in it opens
 * LoginActivity; otherwise it runs SignInRequestRunnable on a new thread.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

import com.dallalio.util.Logger;

/**
 * Requests the server time, asking the user to log in first when needed.
 */
class ServerTimeClickListener implements View.OnClickListener {

	final MainActivity activity;
	ServerTimeClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The code is stored before the login check, so it stays set even when the user is sent to
		// the login screen instead.
		activity.actionCode = 1003;
		DallaLioApp application = DallaLioApp.getInstance();
		if (!application.isLoggedIn()) {
			Intent intent = new Intent(activity,
					LoginActivity.class);
			activity.startActivity(intent);
			return;
		}
		Logger.info("\u83b7\u53d6\u670d\u52a1\u7aef\u65f6\u95f4");

		// The request runs on its own thread, and its reply comes back through the activity's
		// messageHandler.
		new Thread(new SignInRequestRunnable(activity)).start();

	}

}
