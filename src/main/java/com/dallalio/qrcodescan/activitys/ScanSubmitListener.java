/*
 * Confirm button of an order scan; it submits the order number, code and method that the activity
 * read from its intent.
 */
package com.dallalio.qrcodescan.activitys;

import android.view.View;

class ScanSubmitListener implements View.OnClickListener
{
	final QRCodeScanMainActivity activity;

	ScanSubmitListener(QRCodeScanMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.resultHandler.submitOrder(activity.orderNum, activity.code, activity.payMethod);
	}
	
}
