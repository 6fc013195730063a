/*
 * Click listener that collapses the side panel if it is expanded and then opens the personal info
 * activity.
 */
package com.dallalio.rrwl.homepage;

import android.content.Intent;
import android.view.View;

import com.dallalio.rrwl.personal.PersonalInfo;

class MapViewPersonalInfoListener implements View.OnClickListener {

	final MapViewActivity activity;
	
	MapViewPersonalInfoListener(MapViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Scrolling back by scrollOffset undoes the expand shift, keeping panelExpanded and the
		// scroll position in step before the new screen opens.
		if (activity.panelExpanded) {
            activity.contentView.scrollBy(-activity.scrollOffset, 0);
            activity.panelExpanded = !activity.panelExpanded;
        }
        Intent intent = new Intent(activity, PersonalInfo.class);
        activity.startActivity(intent);
	}
}
