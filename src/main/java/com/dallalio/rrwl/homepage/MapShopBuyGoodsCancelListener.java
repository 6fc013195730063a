/*
 * Click listener that closes the purchase activity's current dialog and then finishes the
 * activity, leaving the purchase screen.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapShopBuyGoodsCancelListener implements View.OnClickListener {

	final MapShopBuyGoodsActivity activity;
	
	MapShopBuyGoodsCancelListener(MapShopBuyGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
        activity.finish();
	}
}
