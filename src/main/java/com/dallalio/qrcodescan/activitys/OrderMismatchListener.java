/*
 * Dismissing this dialog sends restart_preview to the scan activity's capture handler, which
 * resumes decoding when its state is SUCCESS; with no capture handler nothing is sent.
 */
package com.dallalio.qrcodescan.activitys;

import android.content.DialogInterface;
import android.os.Handler;

import com.dallalio.R;

/** Scans again after the dialog. */
class OrderMismatchListener implements DialogInterface.OnClickListener {
	final ScanResultHandler handler;

	OrderMismatchListener(ScanResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Handler capture = handler.activity.getCaptureHandler();
		if (capture != null) {
			capture.sendEmptyMessage(R.id.restart_preview);
		}
	}
}
