/*
 * Long-click listener for the goods screen that reports every long click as handled.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapShopGoodsLongClickListener implements View.OnLongClickListener {

	final MapShopGoodsActivity activity;
	
	MapShopGoodsLongClickListener(MapShopGoodsActivity activity) {
		this.activity = activity;
	}
	
    // consumes the long click without further action
    @Override
    public boolean onLongClick(View view) {
        // Returning true stops the long press from also being delivered as a normal click.
        return true;
    }

}
