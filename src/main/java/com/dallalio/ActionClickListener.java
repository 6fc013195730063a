/*
 * Turns a click on one list row into a handler message that carries the adapter's actionWhat code
 * and the row position in arg1; the handler decides what to do with it.
 */
package com.dallalio;

import android.os.Message;
import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final RecordAdapter adapter;
	private final int position;

	ActionClickListener(final RecordAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		final Message m = new Message();
		m.what = adapter.actionWhat;
		m.arg1 = position;
		adapter.handler.sendMessage(m);
	}
}
