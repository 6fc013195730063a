/*
 * Runnable that loads new draw data into the hall list's adapter, then stores the adapter's items
 * in the shared app config.
 */
package com.dallalio.activity;

import com.dallalio.AppManager;
import com.dallalio.order.DrawInfo;

class HallDataRunnable implements Runnable {
	final HallActivity activity;
	private final DrawInfo[] hallData;

	HallDataRunnable(HallActivity activity, DrawInfo[] hallData) {
		this.activity = activity;
		this.hallData = hallData;
	}

	@Override
	public void run() {
		HallAdapter adapter = (HallAdapter) this.activity.listView.getAdapter();
		// Items are read back after the update, so the config receives what the adapter now holds,
		// not hallData itself.
		adapter.updateItems(hallData, true);
		AppManager.getInstance().getConfig().setItems(adapter.getItems());
	}
}
