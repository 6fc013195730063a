/*
 * Click listener that raises the details screen's quantity by one and shows the new value.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapShopGoodsDetailsIncreaseListener implements View.OnClickListener {

	final MapShopGoodsDetailsActivity activity;
	
	MapShopGoodsDetailsIncreaseListener(MapShopGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// No upper bound is applied here, unlike the decrease listener's floor of 1.
		activity.quantity++;
		activity.quantityView.setText(new StringBuilder(String.valueOf(activity.quantity)).toString());
	}

}
