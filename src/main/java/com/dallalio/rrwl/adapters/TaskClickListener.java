package com.dallalio.rrwl.adapters;

import android.view.View;

import com.dallalio.rrwl.ordermgr.OrderBuyGoodsFragment;

/**
 * Posts OrderBuyGoodsFragment.defaultType with the row position as arg1 to the TaskListAdapter's
 * handler when a task row's action button is clicked.
 */
class TaskClickListener implements View.OnClickListener {
	private final int position;
    final TaskListAdapter adapter;

	TaskClickListener(TaskListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.handler.obtainMessage(OrderBuyGoodsFragment.defaultType, position, 0).sendToTarget();
	}
}
