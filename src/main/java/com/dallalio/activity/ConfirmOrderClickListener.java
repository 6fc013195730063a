/*
 * Dialog button handler that dismisses the dialog, then deletes activity.currentBet from the bet
 * list and refreshes the list and the summary.
 */
package com.dallalio.activity;

import android.content.DialogInterface;

class ConfirmOrderClickListener implements DialogInterface.OnClickListener {

	final LotteryBuyActivity activity;

	ConfirmOrderClickListener(LotteryBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// currentBet is set beforehand by TicketSelectClickListener. Without a list view, nothing
		// is removed.
		if (null != activity.betListView) {
			OrderListAdapter adapter = (OrderListAdapter) activity.betListView.getAdapter();
			adapter.removeItem(activity.currentBet);
			adapter.notifyDataSetChanged();

			activity.updateSummary();
		}
	}
}
