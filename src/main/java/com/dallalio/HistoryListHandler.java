/*
 * Keeps the select-all checkbox in step with the bill list: on message 2 it is checked only when
 * no bill has a page index of 0, so an empty list leaves it checked.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

class HistoryListHandler extends Handler {
	final BillYiJianHistoryList historyList;
	
	HistoryListHandler(BillYiJianHistoryList historyList) {
		super();
		this.historyList = historyList;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2) { // 选择更改消息
			historyList.selectAll = true;
			for (int i = 0; i < historyList.billList.bills.size(); i++) {
				if (historyList.billList.bills.get(i).getPageIndex() == 0) {
					historyList.selectAll = false;
					break;
				}
			}
			historyList.checkAll.setChecked(historyList.selectAll);
		}
	}

}
