/*
 * After a successful send is confirmed, calls the callback's refresh if the pager's list is empty,
 * and otherwise rebinds the current page.
 */
package com.dallalio.smsmanager;

import android.content.DialogInterface;

class SendDoneDialogListener implements
		DialogInterface.OnClickListener {
	final SendResultHandler owner;
	SendDoneDialogListener(SendResultHandler aOwner) {
		owner = aOwner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {

		if(owner.owner.smsList.size()==0){
			owner.owner.callback.refresh();
		}else{
			owner.owner.refreshCurrentPage();
		}
		
	}
}
