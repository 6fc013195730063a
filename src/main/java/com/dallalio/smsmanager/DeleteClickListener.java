/*
 * Row delete-button handler that posts deleteAction with the row position as arg1 to the adapter's
 * handler, which then asks for confirmation.
 */
package com.dallalio.smsmanager;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final UnsentListAdapter adapter;
	private final int position;

	DeleteClickListener(UnsentListAdapter unsentlistadapter, int i) {
		adapter = unsentlistadapter;
		position = i;
	}

	@Override
	public void onClick(View arg0) {
		adapter.handler.obtainMessage(UnsentPage.deleteAction,
				position, 0).sendToTarget();
	}
}
