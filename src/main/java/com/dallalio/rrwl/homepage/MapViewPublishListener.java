/*
 * Click listener that collapses an expanded side panel and then starts the Publishingtasks
 * activity.
 */
package com.dallalio.rrwl.homepage;

import android.content.Intent;
import android.view.View;

import com.dallalio.rrwl.publish.Publishingtasks;

class MapViewPublishListener implements View.OnClickListener {

	final MapViewActivity activity;
	
	MapViewPublishListener(MapViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Collapsing first leaves the panel closed, with the flag and scroll position matching,
		// while the other activity is shown.
		if (activity.panelExpanded) {
            activity.contentView.scrollBy(-activity.scrollOffset, 0);
            activity.panelExpanded = !activity.panelExpanded;
        }
        Intent intent = new Intent(activity, Publishingtasks.class);
        activity.startActivity(intent);
	}
}
