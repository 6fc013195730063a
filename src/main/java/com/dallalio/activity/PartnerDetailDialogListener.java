/*
 * Button handler for the detail activity's result dialog. When pendingText is "0", it finishes the
 * activity and opens HallActivity; any other value does nothing here.
 */
package com.dallalio.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PartnerDetailDialogListener implements DialogInterface.OnClickListener {
	final LotteryPartnerDetailActivity activity;
	
	PartnerDetailDialogListener(LotteryPartnerDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if ("0".equals(this.activity.pendingText)) {
			Intent intent = new Intent(this.activity, HallActivity.class);
			this.activity.finish();
			this.activity.startActivity(intent);
		}
	}
}
