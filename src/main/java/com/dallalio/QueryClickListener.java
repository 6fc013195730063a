/*
 * Starts a history query for AccountHistoryActivity: it shows a non-cancellable progress dialog,
 * logs, and runs the activity's refreshRunnable on a new thread, with one new thread per click.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.view.View;

import com.dallalio.util.Logger;

// 查询按钮单击响应函数
class QueryClickListener implements View.OnClickListener {

	final AccountHistoryActivity activity;

	QueryClickListener(final AccountHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.progressDialog = ProgressDialog.show(activity, "查询中...", "请等待...", true, false);
		Logger.info("AccountHistoryActivity -- > 正在查询历史记录。。。");
		new Thread(activity.refreshRunnable).start();
	}
}
