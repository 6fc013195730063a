/*
 * Map tap listener that collapses the side panel: when the panel is expanded, the content view
 * scrolls back by scrollOffset and the flag flips to collapsed.
 */
package com.dallalio.rrwl.homepage;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

class MapViewMapClickListener implements AMap.OnMapClickListener {

	final MapViewActivity activity;
	
	MapViewMapClickListener(MapViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onMapClick(LatLng latLng) {
		if (activity.panelExpanded) {
            activity.contentView.scrollBy(-activity.scrollOffset, 0);
            activity.panelExpanded = !activity.panelExpanded;
        }
	}
}
