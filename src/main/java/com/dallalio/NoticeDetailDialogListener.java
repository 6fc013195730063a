/*
 * Dialog button listener that finishes the NoticeDetailActivity owned by its NoticeDetailHandler;
 * that handler attaches it when no detail can be shown.
 */
package com.dallalio;

import android.content.DialogInterface;

class NoticeDetailDialogListener implements DialogInterface.OnClickListener
{
	final NoticeDetailHandler handler;

	NoticeDetailDialogListener(NoticeDetailHandler handler)
	{
		this.handler = handler;
	}

	public void onClick(DialogInterface versionDialog, int which)
	{
		handler.activity.finish();
	}
}
