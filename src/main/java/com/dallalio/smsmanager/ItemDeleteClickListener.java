/*
 * The click sends, rather than deletes, the message at the stored position through the owning
 * pager.
 */
package com.dallalio.smsmanager;

import android.view.View;

class ItemDeleteClickListener implements View.OnClickListener {
	final PendingSmsPager owner;
	private final int position;

	ItemDeleteClickListener(PendingSmsPager fragment, int i) {
		owner = fragment;
		position = i;
	}

	@Override
	public void onClick(View arg0) {
		owner.sendSms(position);
	}

}
