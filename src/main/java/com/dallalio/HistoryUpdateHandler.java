/*
 * Turns the recharge-record reply into the history list on the main thread. A transport error code
 * is shown as a dialog, and a parsed reply whose header code is not "0" shows the server's
 * message. Only a successful reply replaces the adapter.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

/**
 * 充值记录查询结果：列出记录，“000 等待付款”的记录可再去付款
 */
class HistoryUpdateHandler extends Handler {
	final AccountHistoryActivity activity;

	HistoryUpdateHandler(AccountHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress dialog may not exist, so it is dismissed only when set.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		String result = (String) msg.obj;
		// A reply starting with "-" is an error code from the socket layer, not data, so it is
		// mapped to a message and parsing is skipped.
		if (result.indexOf("-") == 0) {
			new AlertDialog.Builder(activity).setTitle("错误").setMessage(NetErrorMessages.errorCodeToMessage(result))
					.setPositiveButton("确定", null).show();
			return;
		}
		// historyStore is replaced before the header check, so HistoryHandler reads rows from this
		// newest reply.
		activity.historyStore = XmlParsers.parseVoucher(ZipStringDecoder.decode(result));
		if (!activity.historyStore.header.getCode().equals("0")) {
			DialogHelper.showDialog(activity.context, "错误", activity.historyStore.header.getMessage(), "确定", null, null, null);
			return;
		}
		// The new adapter gets activity.handler, so row button presses come back through that
		// handler.
		activity.historyAdapter = new RecordAdapter(activity.historyStore.list, activity, activity.handler, 1);
		activity.historyList.setAdapter(activity.historyAdapter);
	}
}
