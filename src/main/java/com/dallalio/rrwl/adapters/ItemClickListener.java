package com.dallalio.rrwl.adapters;

import android.view.View;

/**
 * Toggles the selection of an ItemSelectAdapter when a row's button is clicked, redraws, and posts
 * the new selected position to the adapter's handler.
 */
class ItemClickListener implements View.OnClickListener {
	private final int position;
    final ItemSelectAdapter adapter;

	ItemClickListener(ItemSelectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		int selected = position;
		// clicking the selected item again clears the selection
		if (adapter.selectedPosition == position) {
			selected = -1;

		} 
		// The field is written before notifyDataSetChanged, so the redraw shows the new highlight.
		// The value goes out boxed as the message obj, not arg1; clicking row 2 while row 2 is
		// selected sends -1.
		adapter.selectedPosition = selected;
		adapter.notifyDataSetChanged();
		adapter.handler.obtainMessage(adapter.messageWhat, selected).sendToTarget();
	}
}
