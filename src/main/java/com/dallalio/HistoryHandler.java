/*
 * Handles the pay button on a recharge-record row by looking up that row's receipt and paying it
 * by card through the history screen.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

import com.dallalio.bill.Receipt;

/**
 * 充值记录行上的付款按钮（what 1，arg1 = 行号）：用银行卡支付该订单
 */
class HistoryHandler extends Handler {
	final AccountHistoryActivity activity;

	HistoryHandler(AccountHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other what value is ignored. arg1 must be a valid index into historyStore.list, the
		// list the current adapter shows.
		if (msg.what == 1) {
			activity.payByCard(((Receipt) activity.historyStore.list.get(msg.arg1)).getReceiptDate());
		}
	}
}
