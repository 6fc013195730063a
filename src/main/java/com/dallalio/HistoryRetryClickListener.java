/*
 * Click handler that zeroes both add counters before calling addSelectedBills, so
 * BillYiJianHistoryAddHandler compares only this round's counts.
 */
package com.dallalio;

import android.view.View;

class HistoryRetryClickListener implements View.OnClickListener{
	final BillYiJianHistoryList list;
	
	HistoryRetryClickListener(final BillYiJianHistoryList list){
		this.list = list;
	}
	@Override
	public void onClick(View v) {
		list.addedCount = 0;
		list.selectedCount = 0;
		list.addSelectedBills();
	}
}
