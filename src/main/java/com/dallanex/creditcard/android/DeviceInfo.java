/*
 * Static readers of device facts: the API level as text, the model name, the ANDROID_ID setting
 * and the app's version name.
 */
package com.dallanex.creditcard.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

class DeviceInfo {

	static String getSdkVersion() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	static String getModel() {
		return Build.MODEL;
	}

	static String getDeviceId(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	static String getAppVersion(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}
}
