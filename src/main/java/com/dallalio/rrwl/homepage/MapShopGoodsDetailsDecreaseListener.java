/*
 * Click listener that lowers the details screen's quantity by one and shows the new value, never
 * going below 1.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapShopGoodsDetailsDecreaseListener implements View.OnClickListener {

	final MapShopGoodsDetailsActivity activity;
	
	MapShopGoodsDetailsDecreaseListener(MapShopGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// A quantity of 1 is left unchanged, so a tap turns 2 into 1 but a further tap does
		// nothing.
		if (activity.quantity > 1)
		{
			activity.quantity--;
			activity.quantityView.setText(new StringBuilder(String.valueOf(activity.quantity)).toString());
		}
	}

}
