package com.dallalio.qrcodescan.activitys;

import android.os.Handler;
import android.os.Message;

/** Replies to the scan's requests: what 1 a sign (SIGNTASK / SIGNORDER), what 3 a prize claim. */
class ScanTaskHandler extends Handler {
	final ScanResultHandler handler;

	ScanTaskHandler(ScanResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void handleMessage(Message msg) {
		// requestType and lotteryType are read at handle time; a reply with any other what is
		// ignored.
		if (msg.what == handler.requestType) {
			handler.showSubmitResult((String) msg.obj, "签收成功");
		} else if (msg.what == handler.lotteryType) {
			handler.showSubmitResult((String) msg.obj, "领奖成功");
		}
	}
}
