package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.bill.BillQuery;
import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class HomePageLoadHandler extends Handler {
	final BillYiJianHomePageActivity activity;

	HomePageLoadHandler(final BillYiJianHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			DallaLioApp.offlineMode = false;
			String message = (String) msg.obj;

			if (message.indexOf("-") == 0) {
				if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
					activity.loadingDialog = null;
				}

				Logger.logByLevel("", ""
						+ message);
				new AlertDialog.Builder(activity).setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(message))
						.setPositiveButton("", null).show();

				break;
			}

			message = ZipStringDecoder.decode(message);

			activity.billList = XmlParsers.parseCustomer(message);

			Logger.logByLevel("", ""
					+ message);

			if (!activity.billList.header.getCode().equals("0")) {
				if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
					activity.loadingDialog = null;
				}

				Logger.logByLevel("", ""
						+ activity.billList.header.getMessage());
				DialogHelper.showDialog(activity.context, "",
						activity.billList.header.getMessage(), "", null, null, null);
				break;
			}

			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
				activity.loadingDialog = null;
			}

			activity.records = activity.billList.items;

			if (activity.records.size() == 0) {
				activity.listAdapter = new BillItemAdapter(activity,
						activity.records, activity.initHandler, 0);
				activity.billListView.setAdapter(activity.listAdapter);
				activity.checkAll.setEnabled(false);

				new AlertDialog.Builder(activity)
						.setTitle("")
						.setMessage("您还没有账单业务，现在就去添加吧")
						.setPositiveButton("", new AddBillPromptListener(this))
						.show().setCancelable(false);
				break;
			}
			DallaLioApp.pendingList = activity.billList.items;

			for (int i = 0; i < activity.records.size(); i++) {
				((BillQuery) activity.records.get(i)).setPageIndex(1);
				((BillQuery) activity.records.get(i)).setPageSize(0);
				((BillQuery) activity.records.get(i)).setEnabled(true);
				activity.selectAll = true;
				activity.checkAll.setChecked(activity.selectAll);
			}
			activity.listAdapter = new BillItemAdapter(activity,
					activity.records, activity.initHandler, 0);
			activity.billListView.setAdapter(activity.listAdapter);
			activity.checkAll.setEnabled(true);
			Logger.logByLevel("",
					"获取服务端配置的可选缴费金额 ");
			new Thread(activity.refreshTask).start();
		}

		}
	}

}
