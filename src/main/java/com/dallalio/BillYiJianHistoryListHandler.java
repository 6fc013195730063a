package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dallalio.bill.BillQuery;
import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class BillYiJianHistoryListHandler extends Handler {
	final BillYiJianHistoryList list;
	
	BillYiJianHistoryListHandler(final BillYiJianHistoryList list) {
		this.list = list;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			if (list.loadingDialog != null) {
				list.loadingDialog.dismiss();
			}

			String message = (String) msg.obj;
			if (message.indexOf("-") == 0) {
				new AlertDialog.Builder(list).setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(message))
						.setPositiveButton("", null).show();
				break;
			}

			message = ZipStringDecoder.decode(message);

			list.billList = XmlParsers.parseCustomer(message);

			if (!list.billList.header.getCode().equals("0")) {
				DialogHelper.showDialog(list.context, "", list.billList.header.getMessage(),
						"", null, null, null);
				break;
			}

			list.records = list.billList.items;

			if (list.records.size() == 0) {
				list.totalText.setVisibility(View.VISIBLE);
				list.btnConfirm.setEnabled(false);
				list.checkAll.setEnabled(false);
				if (list.listAdapter != null) {
					list.listAdapter.setItems(list.records);
				}
				break;
			}
			DallaLioApp.pendingList = list.billList.items;

			for (int i = 0; i < list.records.size(); i++) {
				((BillQuery) list.records.get(i)).setPageIndex(1);
				((BillQuery) list.records.get(i)).setPageSize(0);
				((BillQuery) list.records.get(i)).setEnabled(true);
				list.selectAll = true;
				list.checkAll.setChecked(list.selectAll);
			}
			list.totalText.setVisibility(View.GONE);
			list.listAdapter = new BillItemAdapter(list, list.records,
					list.initHandler, 0);
			list.historyList.setAdapter(list.listAdapter);
			list.historyList.setVisibility(View.VISIBLE);
			list.checkAll.setEnabled(true);
			break;
		}
		default:
			break;
		}
	}
}
