package com.dallalio.rrwl.homepage;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/*
 * 隐藏地图
 */
class MapHideHandler extends Handler {
	final MapViewActivity activity;
	
	MapHideHandler(MapViewActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Runs one second after onPause, unless onResume has removed it.
		activity.mapView.setVisibility(View.GONE);
	}

};
