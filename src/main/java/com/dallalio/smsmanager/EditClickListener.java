/*
 * Row edit-button handler that posts editAction with the row position as arg1; UnsentHandler turns
 * that into an editor launch.
 */
package com.dallalio.smsmanager;

import android.view.View;

class EditClickListener implements View.OnClickListener {
	final UnsentListAdapter adapter;
	private final int position;

	EditClickListener(UnsentListAdapter unsentlistadapter, int i) {
		adapter = unsentlistadapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		adapter.handler.obtainMessage(UnsentPage.editAction,
				position, 0).sendToTarget();
	}
}
