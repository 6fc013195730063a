/*
 * Delete-button handler that stores the tapped view's BetItem tag as activity.currentBet, which
 * ConfirmOrderClickListener later removes, then calls confirmDelete. Views without a BetItem tag
 * are ignored.
 */
package com.dallalio.activity;

import android.view.View;

class TicketSelectClickListener implements View.OnClickListener {

	final LotteryBuyActivity activity;

	TicketSelectClickListener(LotteryBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (null != v.getTag() && (v.getTag() instanceof BetItem)) {
			activity.currentBet = (BetItem) v.getTag();
			activity.confirmDelete();
		}
	}
}
