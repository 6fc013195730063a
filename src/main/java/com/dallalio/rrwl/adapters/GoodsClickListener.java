/*
 * Handles clicks on one goods row's delete button by posting
 * OrderShowDetailsActivity.deleteMessage to the adapter's handler, with the row position as arg1;
 * whatever receives the message decides what to delete.
 */
package com.dallalio.rrwl.adapters;

import android.view.View;

import com.dallalio.rrwl.ordermgr.OrderShowDetailsActivity;

class GoodsClickListener implements View.OnClickListener {

	private final int position;
	final GoodsListAdapter adapter;

	GoodsClickListener(GoodsListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.obtainMessage(OrderShowDetailsActivity.deleteMessage, position, 0).sendToTarget();
	}
}
