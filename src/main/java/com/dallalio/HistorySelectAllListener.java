/*
 * Flips the history list's selectAll flag before calling applySelectAll, so that call sees the new
 * value.
 */
package com.dallalio;

import android.view.View;

class HistorySelectAllListener implements View.OnClickListener {
	final BillYiJianHistoryList list;
	
	HistorySelectAllListener(final BillYiJianHistoryList list){
		this.list = list;
	}
	@Override
	public void onClick(View v) {
		list.selectAll = !list.selectAll;

		list.applySelectAll();
	}
}
