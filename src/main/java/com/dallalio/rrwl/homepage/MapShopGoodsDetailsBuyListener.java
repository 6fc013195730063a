/*
 * Buy button listener that records the chosen quantity on the first item and opens the purchase
 * activity with the order, waiting for its result.
 */
package com.dallalio.rrwl.homepage;

import android.content.Intent;
import android.view.View;

class MapShopGoodsDetailsBuyListener implements View.OnClickListener {

	final MapShopGoodsDetailsActivity activity;
	
	MapShopGoodsDetailsBuyListener(MapShopGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The quantity is stored as text in the phone field of the first item, so itemList must
		// hold at least one entry.
		activity.itemList.get(0).setPhone(new StringBuilder(String.valueOf(activity.quantity)).toString());
		Intent intent = new Intent();
		intent.putExtra("data", activity.order);
		intent.setClass(activity, MapShopBuyGoodsActivity.class);
		activity.startActivityForResult(intent, 0);
	}

}
