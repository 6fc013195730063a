/*
 * Dialog button handler that finishes BillYiJianMainActivity whichever button index it is attached
 * to.
 */
package com.dallalio;

import android.content.DialogInterface;

class ExitListener implements DialogInterface.OnClickListener {
	final BillYiJianMainActivity activity;
	
	ExitListener(final BillYiJianMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
