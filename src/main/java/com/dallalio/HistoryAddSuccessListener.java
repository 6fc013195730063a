/*
 * OK handler of the add-result dialog: starts the history list's loadTask on a new thread to
 * reload the list.
 */
package com.dallalio;

import android.content.DialogInterface;

class HistoryAddSuccessListener implements DialogInterface.OnClickListener {
	final BillYiJianHistoryAddHandler handler;
	
	HistoryAddSuccessListener(final BillYiJianHistoryAddHandler handler){
		this.handler = handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		new Thread(handler.list.loadTask).start();
	}
}
