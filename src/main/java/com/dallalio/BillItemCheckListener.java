/*
 * Click handler for one row's checkbox: flips that bill's pageIndex between 1 and 0 and sends a
 * what 2 message to the adapter's handler so it can recompute the select-all box.
 */
package com.dallalio;

import android.os.Message;
import android.view.View;

import com.dallalio.bill.BillQuery;

class BillItemCheckListener implements View.OnClickListener {
	final BillItemAdapter adapter;
	private final int position;
	
	BillItemCheckListener(final BillItemAdapter adapter, int index){
		this.adapter = adapter;
		this.position = index;
	}
	
	@Override
	public void onClick(View view) {
		// Toggle the item's checked flag and let the owner refresh its select-all state
		if (((BillQuery) adapter.items.get(position)).getPageIndex() == 1) {
			((BillQuery) adapter.items.get(position)).setPageIndex(0);
		} else {
			((BillQuery) adapter.items.get(position)).setPageIndex(1);
		}
		// A new Message leaves arg1 at 0, so BillMainHandler skips its total recalculation for
		// this message.
		Message msg = new Message();
		msg.what = 2;
		adapter.handler.sendMessage(msg);
	}
}
