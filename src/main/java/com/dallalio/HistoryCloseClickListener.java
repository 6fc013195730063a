/*
 * Click handler that finishes the BillYiJianHistoryList screen it was created with.
 */
package com.dallalio;

import android.view.View;

class HistoryCloseClickListener implements View.OnClickListener{
	final BillYiJianHistoryList activity;
	
	HistoryCloseClickListener(final BillYiJianHistoryList activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
