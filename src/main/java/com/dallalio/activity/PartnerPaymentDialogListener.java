/*
 * Button handler for LotteryPartnerActivity's result dialog. Only when pendingText is "0" does it
 * finish the activity and open HallActivity; other values leave the activity as it is.
 */
package com.dallalio.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PartnerPaymentDialogListener implements DialogInterface.OnClickListener {
	final LotteryPartnerActivity activity;
	
	PartnerPaymentDialogListener(LotteryPartnerActivity activity) {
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
