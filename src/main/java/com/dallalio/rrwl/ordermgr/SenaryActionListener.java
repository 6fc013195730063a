package com.dallalio.rrwl.ordermgr;

import android.view.View;

class SenaryActionListener implements View.OnClickListener {

	final OrderShowTaskDetailsActivity activity;
	
	SenaryActionListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showCancelDialog();
	}
	
}
