package com.dallalio.qrcodescan.activitys;

import android.content.DialogInterface;

/** Closes the scanner once the server took the scan. */
class SubmitSuccessListener implements DialogInterface.OnClickListener {
	final ScanResultHandler handler;

	SubmitSuccessListener(ScanResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Finishing ends the scan; no preview restart is requested.
		handler.activity.finish();
	}
}
