/*
 * Dialog button handler whose onClick does nothing, leaving BillYiJianMainActivity open when
 * pressed.
 */
package com.dallalio;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
	final BillYiJianMainActivity activity;
	
	ExitCancelListener(final BillYiJianMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
