/*
 * Click listener for the details screen's back control; it finishes the details activity and
 * returns to the previous screen.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapShopGoodsDetailsBackListener implements View.OnClickListener {

	final MapShopGoodsDetailsActivity activity;
	
	MapShopGoodsDetailsBackListener(MapShopGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
