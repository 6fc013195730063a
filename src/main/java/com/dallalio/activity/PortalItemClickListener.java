/*
 * Opens LotteryPartnerDetailActivity for a tapped syndicate, passing the item as JSON text in the
 * "syndicates" extra. Null items and items with no tickets are not opened.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dallalio.order.SyndicateInfoResponse;

class PortalItemClickListener implements AdapterView.OnItemClickListener {
	final LotteryPartnerPortalActivity activity;
	
	PortalItemClickListener(LotteryPartnerPortalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's adapter must be an IssueListAdapter, or this cast throws ClassCastException.
		IssueListAdapter adapter = (IssueListAdapter)parent.getAdapter();
		SyndicateInfoResponse item = adapter.getItemAt(position);
		
		if (item != null && item.tickets != null && item.tickets.length != 0) {
			Intent intent = new Intent(this.activity, LotteryPartnerDetailActivity.class);
			intent.putExtra("syndicates", item.toJson().toString());
			this.activity.startActivity(intent);
		}
	}
}
