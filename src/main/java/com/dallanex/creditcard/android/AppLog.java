/*
 * Static wrappers over android.util.Log that write under the one shared tag "ump"; the tagged
 * variants prefix the message with the caller's tag and a space.
 */
package com.dallanex.creditcard.android;

import android.util.Log;

/** 支付模块日志. */
class AppLog {
	private static final String TAG = "ump";

	static void log(String msg) {
		Log.d(TAG, msg);
	}

	static void log(String tag, String msg) {
		Log.d(TAG, tag + " " + msg);
	}

	static void debug(String tag, String msg) {
		Log.d(TAG, tag + " " + msg);
	}

	static void warn(String tag, String msg) {
		Log.w(TAG, tag + " " + msg);
	}
}
