/*
 * Click listener bound to one list row that sends the adapter's handler a message with what set to
 * messageWhat and arg1 set to the row position.
 */
package com.dallalio.personalcenter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final MessageListAdapter adapter;
	private final int position;

	ItemClickListener(MessageListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.obtainMessage(adapter.messageWhat, position, 0)
				.sendToTarget();
	}
}
