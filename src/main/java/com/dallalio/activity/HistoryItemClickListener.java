/*
 * Opens a detail screen for a tapped history row, using the OrderViewHolder stored as the row's
 * tag. Orders without a syndicate open LotteryBuyHistorySelfActivity; the others open
 * LotteryBuyHistoryPartnerActivity.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final LotteryBuyHistoryActivity activity;

	HistoryItemClickListener(LotteryBuyHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Skipped: rows whose tag is missing or is not an OrderViewHolder, and holders without an
		// order.
		if (null == view.getTag() || !(view.getTag() instanceof OrderViewHolder))
			return;
		OrderViewHolder holder = (OrderViewHolder) view.getTag();
		if (holder == null || holder.order == null)
			return;
		Intent intent = null;
		if (!holder.order.hasSyndicate) {
			intent = new Intent(activity, LotteryBuyHistorySelfActivity.class);
		} else {
			intent = new Intent(activity, LotteryBuyHistoryPartnerActivity.class);
		}
		// The order goes to the detail screen as a JSON string extra keyed "ticket".
		intent.putExtra(
				"ticket", holder.order.toJson().toString());
		if (null != intent) {
			activity.startActivity(intent);
		}
	}
}
