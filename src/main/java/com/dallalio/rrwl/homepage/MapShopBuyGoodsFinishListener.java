/*
 * Click listener that finishes the purchase activity directly, without touching its dialog, and
 * returns to the previous screen.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapShopBuyGoodsFinishListener implements View.OnClickListener {

	final MapShopBuyGoodsActivity activity;
	
	MapShopBuyGoodsFinishListener(MapShopBuyGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
