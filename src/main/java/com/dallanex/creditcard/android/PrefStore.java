/*
 * Reads and writes strings in the app-private "ump" preferences file; get returns null for unknown
 * keys, and put commits synchronously.
 */
package com.dallanex.creditcard.android;

import android.content.Context;
import android.content.SharedPreferences;

/** 支付模块的本地存储. */
class PrefStore {
	private final SharedPreferences prefs;

	PrefStore(Context ctx) {
		prefs = ctx.getSharedPreferences("ump", Context.MODE_PRIVATE);
	}

	String get(String key) {
		return prefs.getString(key, null);
	}

	void put(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}
