/*
 * Opens BusiDetailActivity for a tapped row, reaching the launching activity through the
 * BusiResultHandler it holds.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dallalio.bill.Contract;

class BusiItemClickListener implements AdapterView.OnItemClickListener {

	final BusiResultHandler handler;

	BusiItemClickListener(final BusiResultHandler h) {
		this.handler = h;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(this.handler.activity,
				BusiDetailActivity.class);
		// The adapter item must be a Contract or the cast throws; the detail screen receives it
		// under the pay key.
		intent.putExtra("pay", (Contract) ((Adapter) (parent.getAdapter()))
				.getItem(position));
		this.handler.activity.startActivity(intent);
	}
}
