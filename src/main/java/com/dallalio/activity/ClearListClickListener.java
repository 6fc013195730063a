/*
 * Dialog button handler that clears the activity's bets, reaching LotteryBuyActivity through the
 * BuyClickListener that created it, whichever button was pressed.
 */
package com.dallalio.activity;

import android.content.DialogInterface;

class ClearListClickListener implements DialogInterface.OnClickListener {

	final BuyClickListener owner;

	ClearListClickListener(BuyClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.clearBets();
	}
}
