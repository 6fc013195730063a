/*
 * Spinner selection listener that keeps the time limit spinner and the activity's hours value in
 * step with the chosen option.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;
import android.widget.AdapterView;

class MapShopBuyGoodsItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final MapShopBuyGoodsActivity activity;
	
	MapShopBuyGoodsItemSelectedListener(MapShopBuyGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		activity.timeLimitSpinner.setSelection(position);
        // The option text at the same index is parsed as a float; for example, an option "1.5"
        // gives hours 1.5. A non-numeric option would throw NumberFormatException.
        activity.hours = Float.parseFloat(MapShopBuyGoodsActivity.TIME_LIMIT_OPTIONS[position]);
	}

	/**
	 * When nothing is selected, the previous hours value is kept.
	 */
	@Override
	public void onNothingSelected(AdapterView parent) {
	
	}
}
