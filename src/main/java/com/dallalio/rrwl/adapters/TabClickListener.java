package com.dallalio.rrwl.adapters;

import android.view.View;

/**
 * Makes the clicked tab the selected one, redraws the tab row, and sends messageWhat to the
 * handler with the position boxed as the message obj.
 */
class TabClickListener implements View.OnClickListener {
	private final int position;
	final TabAdapter adapter;

	TabClickListener(TabAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	} 

	@Override
	public void onClick(View v) {
		adapter.selectedIndex = position;
		adapter.notifyDataSetChanged();		
		adapter.handler.obtainMessage(adapter.messageWhat, position).sendToTarget();    
	}
}
