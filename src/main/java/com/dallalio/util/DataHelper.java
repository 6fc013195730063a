/*
 * Checks for, downloads and installs an app update: checkUpdate and startDownload each start a
 * worker thread that is given this object, and install opens the package installer on the
 * provider's content URI with read permission granted, because the installer cannot read the
 * cached apk directly. Subclasses implement the four callbacks, and cancel only sets the flag that
 * startDownload clears before each new download.
 */
package com.dallalio.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.io.File;

/**
 * The HTTP update: checks update_version.txt (UpdateThread), downloads the apk (ApkDownloadThread)
 * and installs it; UpdateHandler reports each step to the listener.
 */
public abstract class DataHelper {
	Context context;
	Handler handler = new UpdateHandler(this);
	DataHelper listener = this;
	boolean hasNewVersion;
	String versionName;
	String updateDescription;
	double serverVersionCode;
	double currentVersionCode;
	File saveDir;
	int progress;
	boolean cancelled;

	DataHelper(Context context) {
		this.context = context;
		this.saveDir = context.getCacheDir();
		try {
			// The installed versionCode is kept here, and it falls back to 0 when the package
			// lookup throws.
			currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			currentVersionCode = 0;
		}
	}

	public void checkUpdate() {
		new UpdateThread(this).start();
	}

	public void startDownload() {
		cancelled = false;
		new ApkDownloadThread(this).start();
	}

	public void cancel() {
		cancelled = true;
	}

	public void install() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(ApkProvider.APK, "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}

	abstract void onVersionChecked(boolean hasNewVersion, String versionName);

	abstract void onProgress(int progress);

	abstract void onFinished(Boolean success, String message);

	abstract void onCancelled();
}
