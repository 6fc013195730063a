/*
 * Redraws the hall list whenever any message arrives, and ignores what the message holds.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

class HallRefreshHandler extends Handler {

	private final HallActivity activity;
	
	HallRefreshHandler(HallActivity act){
		activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The list may not exist yet, so the redraw is skipped until it does.
		if(null != activity.listView){
			activity.listView.invalidateViews();
		}
	}

}
