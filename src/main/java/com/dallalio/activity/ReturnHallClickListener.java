/*
 * Dialog button handler that leaves the buy screen for HallActivity only when pendingText is "0".
 * BuyResultCallback stores the purchase error code there, and other flows reset it to an empty
 * string.
 */
package com.dallalio.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ReturnHallClickListener implements DialogInterface.OnClickListener {

	final LotteryBuyActivity activity;

	ReturnHallClickListener(LotteryBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if ("0".equals(activity.pendingText)) {
			Intent intent = new Intent(activity, HallActivity.class);
			activity.finish();
			activity.startActivity(intent);
		}
	}
}
