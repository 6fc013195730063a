/*
 * Click listener that finishes the map activity when the bound view is clicked.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapViewFinishListener implements View.OnClickListener {

	final MapViewActivity activity;
	
	MapViewFinishListener(MapViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
