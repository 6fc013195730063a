/*
 * Drives BillYiJianMainActivity from its message queue: row selection (what 2), totals (3),
 * polling of the bill queries (4), list refresh (5), a countdown (6) and the pay button (7).
 * Delayed steps are runnables reposted on activity.uiHandler, and nothing runs while
 * activity.exiting is set.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dallalio.bill.BillQuery;

class BillMainHandler extends Handler {
	final BillYiJianMainActivity activity;
	
	BillMainHandler(final BillYiJianMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Log.i("", "handleMessage --> msg.what = " + msg.what
				+ ",exitFlag = " + activity.exiting);
		if (!activity.exiting){
		if (msg.what == 2) {
			activity.selectAllFlag =  true;
			// selectAllFlag stays true only if no bill has pageIndex 0; a single unticked bill
			// clears it.
			for(int i = 0 ; i< activity.bills.size(); i++) {
				if (((BillQuery) activity.bills.get(i)).getPageIndex() == 0) {
					activity.selectAllFlag = false;
					break;
				}
			}
			
			activity.selectAllBox.setChecked(activity.selectAllFlag);
			if (msg.arg1 == 3){
				activity.calculateTotal();
			}
		}

		if (msg.what == 3) {
			activity.calculateTotal();
		}

		// queryCount 0 or 1 always waits 1 s; from 2 to 10 hasOtherValue ends polling via
		// stopTask; above 10 noneSucceeded offers a retry, otherwise polling continues. E.g.
		// queryCount 5 with hasOtherValue false repolls in 1000 ms.
		if (msg.what == 4) {
			if (activity.queryCount <= 1) {
				activity.uiHandler.postDelayed(activity.queryTask, 1000);
				return;
			}

			if (activity.queryCount <= 10) {
				if (activity.hasOtherValue()) {
					if (activity.progressDialog != null) {
						activity.progressDialog.dismiss();
					}
					activity.uiHandler.postDelayed(activity.stopTask, 100);
				} else {
					activity.uiHandler.postDelayed(activity.queryTask, 1000);
				}
			} else if (activity.queryCount > 10) {
				if (activity.noneSucceeded()) {
					if (activity.progressDialog != null) {
						activity.progressDialog.dismiss();
					}
					DallaLioApp.timeoutMillis = 30000;
					activity.showRetryDialog();
				} else {
					activity.uiHandler.postDelayed(activity.queryTask, 1000);
				}
			}
		}

		if (msg.what == 5) {
			if (activity.billAdapter != null) {
				activity.billAdapter.setItems(activity.billViews);
				activity.billAdapter.notifyDataSetChanged();
			}

			// Example: 3 bills with 2 views posts stopTask again after 100 ms, repeating until
			// every bill has a view.
			if (activity.billViews.size() < activity.bills.size()) {
				activity.uiHandler.postDelayed(activity.stopTask, 100);
			} else {
				DallaLioApp.timeoutMillis = 30000;
				activity.calculateTotal();

				if (activity.noneSucceeded()) {
					activity.payButton.setEnabled(true);
				} else {
					activity.uiHandler.postDelayed(activity.refreshTask, 1000);
				}
			}
		}

		if (msg.what == 6) {
			if (activity.countdown < 1) {
				activity.startQuery();
			} else {

				activity.uiHandler.postDelayed(activity.countdownTask, 1000);
			}
		}

		if (msg.what == 7) {
			if (activity.noneSucceeded()) {
				activity.payButton.setEnabled(true);
			} else {
				activity.uiHandler.postDelayed( activity.refreshTask, 1000 );
			}
		}
		}
	}
}
