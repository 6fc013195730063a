/*
 * Click listener that toggles the side panel by scrolling the content view horizontally by
 * scrollOffset in either direction and flipping panelExpanded.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

class MapViewScrollToggleListener implements View.OnClickListener {

	final MapViewActivity activity;
	
	MapViewScrollToggleListener(MapViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.panelExpanded) {
			activity.contentView.scrollBy(-activity.scrollOffset, 0);
        } else {
            activity.contentView.scrollBy(activity.scrollOffset, 0);
        }
        // The flag flips after every scroll; with an offset of 200, scrollX rises by 200 on expand
        // and falls by 200 on collapse.
        activity.panelExpanded = !activity.panelExpanded;
	}
}
