/*
 * Finishes the order screen when the success dialog's button is pressed, reaching the activity
 * through the handler that built the dialog.
 */
package com.dallalio;

import android.content.DialogInterface;

class OrderSubmitDialogListener implements DialogInterface.OnClickListener {
	
	final OrderSubmitHandler handler;
	
	OrderSubmitDialogListener(OrderSubmitHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.handler.activity.finish();
	}
}
