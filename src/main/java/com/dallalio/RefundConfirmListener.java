/*
 * Starts a RefundSubmitTask on a new thread when the refund confirmation gets OK. The task reaches
 * the contract and the adapter through this listener's refundClick.
 */
package com.dallalio;

import android.content.DialogInterface;

class RefundConfirmListener implements DialogInterface.OnClickListener{
	final RefundClickListener refundClick;
	RefundConfirmListener(RefundClickListener refundClick){
		this.refundClick = refundClick;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		RefundSubmitTask submitTask = new RefundSubmitTask(this);
		Thread submitThread = new Thread(submitTask);
		submitThread.start();
	}

}
