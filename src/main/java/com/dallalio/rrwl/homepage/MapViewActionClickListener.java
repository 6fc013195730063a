/*
 * Click listener that resets the activity's AMap through MapHelper.moveToDefault on every click.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapViewActionClickListener implements View.OnClickListener {

	final MapViewActivity activity;
	
	MapViewActionClickListener(MapViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MapHelper.moveToDefault(activity.getAMap());
	}
}
