/*
 * Removes the item at the stored position from the owning pager, then redraws the current page so
 * the removal shows.
 */
package com.dallalio.smsmanager;

import android.view.View;

/**
 * 删除某个短信数据并刷新页面的监听 
 */
class ItemActionClickListener implements View.OnClickListener {
	final PendingSmsPager owner;
	private final int position;

	ItemActionClickListener(PendingSmsPager fragment, int i) {
		owner = fragment;
		position = i;
	}

	@Override
	public void onClick(View view) {
		owner.removeItem(position);
		owner.refreshCurrentPage();
	}

}
