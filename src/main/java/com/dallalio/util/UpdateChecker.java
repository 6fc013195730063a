package com.dallalio.util;

import android.content.Context;

/**
 * The HTTP update reported to a DownloadCallback: a newer version is offered through showError,
 * the download's progress and end through onProgress and showMessage.
 */
public class UpdateChecker extends DataHelper {
	private final DownloadCallback callback;

	public UpdateChecker(Context context, DownloadCallback callback) {
		super(context);
		this.callback = callback;
	}

	void onVersionChecked(boolean hasNewVersion, String versionName) {
		// Nothing is reported when there is no newer version.
		if (hasNewVersion) {
			callback.showError(true, versionName);
		}
	}

	void onProgress(int progress) {
		callback.onProgress(progress);
	}

	void onFinished(Boolean success, String message) {
		callback.showMessage(success, message);
	}

	void onCancelled() {
		// Cancellation is reported as onFinish, not through showMessage.
		callback.onFinish();
	}
}
