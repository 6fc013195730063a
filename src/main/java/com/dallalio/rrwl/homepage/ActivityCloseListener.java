/*
 * Closes the MapShowMenuDetailsActivity it holds when the view it is attached to is clicked.
 */
package com.dallalio.rrwl.homepage;

import android.view.View;

/**
 * 
 * 地图-商家菜单--返回按钮监听器
 *
 */
class ActivityCloseListener implements View.OnClickListener{

	final MapShowMenuDetailsActivity activity;
	
	ActivityCloseListener(MapShowMenuDetailsActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	
}
