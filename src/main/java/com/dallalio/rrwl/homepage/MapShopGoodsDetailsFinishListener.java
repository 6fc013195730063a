/*
 * Click listener that finishes the goods details activity, closing the screen whenever the bound
 * view is clicked.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapShopGoodsDetailsFinishListener implements View.OnClickListener {

	final MapShopGoodsDetailsActivity activity;
	
	MapShopGoodsDetailsFinishListener(MapShopGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
