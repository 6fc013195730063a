/*
 * Starts the query of selected bills: after saveSelected, DallaLioApp.historyList must hold 1 to
 * 20 entries; none or more than 20 shows a message and stays on the home page, otherwise
 * BillYiJianMainActivity opens. For example, 21 entries are refused.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class HomePageQueryClickListener implements View.OnClickListener {
	final BillYiJianHomePageActivity activity;
	
	HomePageQueryClickListener(final BillYiJianHomePageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.saveSelected();

		if (DallaLioApp.historyList.size() <= 0) {
			new AlertDialog.Builder(activity).setTitle("")
					.setMessage("请选择需要查询的业务")
					.setPositiveButton("", null).show();
			return;
		}
		if (DallaLioApp.historyList.size() > 20) {
			new AlertDialog.Builder(activity).setTitle("")
					.setMessage("对不起，一次最多只能同时处理20项业务")
					.setPositiveButton("", null).show();
			return;
		}

		Intent intent = new Intent();
		intent.setClass(activity, BillYiJianMainActivity.class);
		activity.startActivity(intent);
	}
}
