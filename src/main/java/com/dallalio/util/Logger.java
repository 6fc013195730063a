/*
 * Thin wrappers over Android's Log that write under the fixed tag QYD rather than the TAG field.
 */
package com.dallalio.util;

import android.util.Log;

public class Logger {
	public static String TAG = "applog";
	private static boolean debugEnabled = false; 
	

	public static void info(String message) {
		Log.i("QYD", message);
	}

	/**
	 * 根据指定的日志级别，输出日志信息
	 * @param level
	 * @param message
	 */
	public static void logByLevel(String level, String message) {
		// Only "i", "d" and "e" produce output; any other level writes nothing, and a null level
		// throws.
		if (level.equals("i")) {
			Log.i("QYD", message);
		}
		if (level.equals("d")) {
			Log.d("QYD", message);
		}
		if (level.equals("e")) {
			Log.e("QYD", message);
		}
	}

}
