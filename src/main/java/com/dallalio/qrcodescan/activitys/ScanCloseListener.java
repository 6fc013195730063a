/*
 * Close button of the scanner; finishing the activity runs onPause, which closes the camera, and
 * then onDestroy.
 */
package com.dallalio.qrcodescan.activitys;

import android.view.View;

class ScanCloseListener implements View.OnClickListener
{
	final QRCodeScanMainActivity activity;

	ScanCloseListener(QRCodeScanMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
	
}
