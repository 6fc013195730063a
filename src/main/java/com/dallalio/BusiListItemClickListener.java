/*
 * Opens BusiDetailActivity for a row tapped in the query result list.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dallalio.bill.BillDetail2;

class BusiListItemClickListener implements AdapterView.OnItemClickListener {

	final BusiQueryListActivity activity;

	BusiListItemClickListener(final BusiQueryListActivity a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(activity, BusiDetailActivity.class);
		// The item is cast to BillDetail2, matching what BusiListAdapter holds, and is sent under
		// the payfee key rather than the pay key used by BusiItemClickListener.
		intent.putExtra("payfee", (BillDetail2) ((Adapter)(parent.getAdapter())).getItem(position));
		activity.startActivity(intent);
	}
}
