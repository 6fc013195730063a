/*
 * On click, removes the failed record at its stored position from the pager, rebinds the current
 * page, and calls the callback's refresh if no records remain.
 */
package com.dallalio.smsmanager;

import android.content.DialogInterface;

class RetryDialogListener implements
		DialogInterface.OnClickListener {
	final SendResultHandler owner;
	private final int position;
	RetryDialogListener(SendResultHandler aOwner,int position) {
		owner = aOwner;
		this.position = position;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.removeItem(this.position);
		owner.owner.refreshCurrentPage();
		if(owner.owner.smsList.size()==0){
			owner.owner.callback.refresh();
		}
		
	}
}
