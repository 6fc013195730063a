/*
 * Click listener that finishes the goods activity when the bound view is clicked, leaving the
 * screen.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapShopGoodsFinishListener implements View.OnClickListener {

	final MapShopGoodsActivity activity;
	
	MapShopGoodsFinishListener(MapShopGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
