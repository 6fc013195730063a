/*
 * Keeps the home page's select-all box in step with the rows: on what 2 it sets selectAll true
 * unless some bill has pageIndex 0, then ticks or clears checkAll. Other message codes are
 * ignored.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

import com.dallalio.bill.BillQuery;

class HomePageCheckHandler extends Handler {
	final BillYiJianHomePageActivity activity;

	HomePageCheckHandler(final BillYiJianHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2: {
			activity.selectAll = true;
			for (int i = 0; i < activity.billList.bills.size(); i++) {
				if (((BillQuery) activity.billList.bills.get(i)).getPageIndex() == 0) {
					activity.selectAll = false;
					break;
				}
			}
			activity.checkAll.setChecked(activity.selectAll);
		}
			break;
		}
	}
}
