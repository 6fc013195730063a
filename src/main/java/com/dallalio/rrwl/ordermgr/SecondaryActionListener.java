package com.dallalio.rrwl.ordermgr;

import android.view.View;

class SecondaryActionListener implements View.OnClickListener {

	final OrderShowTaskDetailsActivity activity;
	
	SecondaryActionListener(OrderShowTaskDetailsActivity  paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startScan();
	}
	
}
