/*
 * Click listener that only dismisses the purchase activity's dialog, leaving the activity open so
 * the user stays on the form.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapShopBuyGoodsDismissListener implements View.OnClickListener {

	final MapShopBuyGoodsActivity activity;
	
	MapShopBuyGoodsDismissListener(MapShopBuyGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
