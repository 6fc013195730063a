/*
 * Opens the BillYiJianHistoryList screen from BillAddActivity with an explicit intent that carries
 * no extras, and leaves the add screen on the back stack.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

// 打开历史账单列表按钮单击响应函数
class OpenHistoryClickListener implements View.OnClickListener {

	final BillAddActivity activity;

	OpenHistoryClickListener(final BillAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent();
		intent.setClass(activity, BillYiJianHistoryList.class);
		activity.startActivity(intent);
	}
}
