package com.dallalio.rrwl.homepage;

import android.view.View;

class MapShopGoodsRefreshListener implements View.OnClickListener {

	final MapShopGoodsActivity activity;
	
	MapShopGoodsRefreshListener(MapShopGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.restoreSelection();
	}

}
