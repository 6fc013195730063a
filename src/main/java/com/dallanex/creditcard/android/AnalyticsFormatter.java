/*
 * Builds pipe-separated text for analytics and shows a blocking retry/cancel dialog.
 */
package com.dallanex.creditcard.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** 统计文本的拼装, 以及失败时的重试对话框. */
class AnalyticsFormatter {

	static String format(String name, String payType) {
		return name + "|" + payType;
	}

	/**
	 * Code "00" with message "ok" gives "00|ok"; a null part becomes the text "null".
	 */
	static String formatResult(String code, String message) {
		return code + "|" + message;
	}

	/** 终端号, 没有时为空串. */
	static String formatTerminalId(Activity activity, String terminalId) {
		return terminalId == null ? "" : terminalId;
	}

	/** 重试对话框: 重试 / 取消. */
	static void retry(Activity activity, String message, String flag, DialogInterface.OnClickListener retry,
			DialogInterface.OnClickListener cancel) {
		// Not cancelable, so the user must press retry or cancel; flag is appended directly after
		// the message.
		new AlertDialog.Builder(activity).setMessage(message + flag).setCancelable(false)
				.setPositiveButton("重试", retry).setNegativeButton("取消", cancel).show();
	}
}
