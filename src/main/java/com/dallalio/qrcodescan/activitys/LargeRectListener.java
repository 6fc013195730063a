/*
 * Passes 1 to the viewfinder's setScanRectArea; SmallRectListener passes 0 for the other setting.
 */
package com.dallalio.qrcodescan.activitys;

import android.view.View;

class LargeRectListener implements View.OnClickListener
{
	final QRCodeScanMainActivity activity;

	LargeRectListener(QRCodeScanMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.viewfinderView.setScanRectArea(1);
	}
}
