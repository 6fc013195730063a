/*
 * Submit button listener: only when the activity's input check passes does it prepare the order
 * and then show the confirmation view.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapShopBuyGoodsSubmitListener implements View.OnClickListener {

	final MapShopBuyGoodsActivity activity;
	
	MapShopBuyGoodsSubmitListener(MapShopBuyGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
            activity.submitOrder();
            activity.showDialog(activity.buildConfirmView());
        }
	}
}
