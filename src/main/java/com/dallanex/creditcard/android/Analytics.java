/*
 * Records usage events by writing them to AppLog only; no method uses its Context.
 */
package com.dallanex.creditcard.android;

import android.content.Context;

/** 统计事件, 只写入日志. */
class Analytics {

	static void recordAction(Context ctx, String tag, String action) {
		AppLog.log(tag, action);
	}

	/**
	 * Event and value are joined with no separator, so event "pay" with value "ok" logs "payok".
	 */
	static void recordEvent(Context ctx, String tag, String event, String value) {
		AppLog.log(tag, event + value);
	}

	static void logEvent(Context ctx, String tag, String event, String value) {
		AppLog.log(tag, event + value);
	}

	static void endEvent(Context ctx, String tag) {
		AppLog.log(tag, "end");
	}

	static void setTerminalId(String terminalId) {
		AppLog.log("terminalId " + terminalId);
	}

	static void start(Context ctx) {
		AppLog.log("start");
	}
}
