/*
 * Receives the result of a share started with this listener and reports it to the activity's
 * signHandler. A cancel or an error posts the matching what value, and an error also carries the
 * error text. A completed share on any platform not named "Email" is recorded on the server with a
 * USERSHARE request, and then shareCompleteWhat is posted.
 */
package com.dallalio;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.dallalio.crypto.ApiClient;
import com.dallalio.util.Logger;

import java.util.HashMap;

/**
 * Reports the share result and records a completed share on the server.
 */
class ShareActionListener implements PlatformActionListener {

	final MainActivity activity;
	ShareActionListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCancel(Platform platform, int action) {

		Logger.info("" + platform.getName());

		activity.signHandler.obtainMessage(activity.shareCancelWhat)
				.sendToTarget();

	}

	@Override
	public void onComplete(Platform platform, int action, HashMap res) {

		Logger.info("" + platform.getName());

		// A completed share on the platform named "Email" is neither recorded nor reported, so no
		// dialog follows it.
		if (!platform.getName().equals("Email")) {
			Logger.info("");
			// ApiClient is configured through static calls, so the headers and the user-id
			// parameter are set before request is called with them.
			ApiClient.setHeaders(null, null, null,
					DallaLioApp.getInstance().getUserInfo()
							.getAppUserId());
			ApiClient.setParamNames("strUserId");
			ApiClient.setParamValues(DallaLioApp.getInstance()
					.getUserInfo().getUserId());
			// This request passes what 0 and no handler, while the sign-in request passes
			// signInWhat and signHandler.
			ApiClient.request(activity, "USERSHARE", 0, null);

			if (platform.getName().equals("Email")) {

			}

			activity.signHandler.obtainMessage(activity.shareCompleteWhat)
					.sendToTarget();
		}

	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {

		Logger.info("" + platform.getName());

		Logger.info("" + platform.getName() + "msg:"
				+ throwable.getMessage());

		// The error text is sent as the message object, so the receiving handler can show it.
		activity.signHandler
				.obtainMessage(activity.shareErrorWhat, throwable.getMessage())
				.sendToTarget();

	}

}
