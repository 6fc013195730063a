/*
 * Passes 0 to the viewfinder's setScanRectArea, while LargeRectListener passes 1. onCreate hides
 * both buttons.
 */
package com.dallalio.qrcodescan.activitys;

import android.view.View;

class SmallRectListener implements View.OnClickListener
{
	final QRCodeScanMainActivity activity;

	SmallRectListener(QRCodeScanMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.viewfinderView.setScanRectArea(0);
	}
}
