/*
 * Dialog button handler that opens BillAddActivity, launched from the activity of the
 * HomePageLoadHandler that created it; the pressed button index is ignored.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

class AddBillPromptListener implements DialogInterface.OnClickListener {
	final HomePageLoadHandler handler;
	
	AddBillPromptListener(final HomePageLoadHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(handler.activity, BillAddActivity.class);
		handler.activity.startActivity(intent);
	}
}
