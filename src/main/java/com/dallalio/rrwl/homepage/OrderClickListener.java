/*
 * Order tab handler for MapViewActivity: closes the side panel if it is open, then starts
 * OrderManagerMainActivity with the extra flag set to "order".
 */
package com.dallalio.rrwl.homepage;

import android.content.Intent;
import android.view.View;

import com.dallalio.rrwl.ordermgr.OrderManagerMainActivity;

/**
 * 首页底部Button -- 订单
 *
 */
class OrderClickListener implements View.OnClickListener{

	final MapViewActivity activity;
	OrderClickListener(MapViewActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.panelExpanded) {
			// Closes the panel the same way MapViewActivity.onComplete does.
			activity.contentView.scrollBy(-activity.scrollOffset, 0);
			activity.panelExpanded = !activity.panelExpanded;
		} 
		Intent i = new Intent(activity, OrderManagerMainActivity.class);
		i.putExtra("flag", "order");
		activity.startActivity(i);
	}

}
