/*
 * Confirm-button handler of the delete dialog: removes the stored row's message from the database,
 * then reloads the unsent page.
 */
package com.dallalio.smsmanager;

import android.content.DialogInterface;

/** 
 * 功能描述：删除该条短信的确认按钮监听
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final UnsentHandler handler;
	private final int position;

	DeleteConfirmListener(UnsentHandler unsentHandler, int i) {
		handler = unsentHandler;
		position = i;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The position indexes page.items as it stood when the dialog opened.
		SmsDao.deleteSms(handler.page.context,
				(SmsData) handler.page.items.get(position));
		handler.page.refresh();
	}
}
