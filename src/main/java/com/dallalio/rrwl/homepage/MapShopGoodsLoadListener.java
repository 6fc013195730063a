/*
 * Click listener that delegates to the goods activity's goBuy method and adds no logic of its own.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapShopGoodsLoadListener implements View.OnClickListener {

	final MapShopGoodsActivity activity;
	
	MapShopGoodsLoadListener(MapShopGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.goBuy();
	}

}
