package com.dallalio;

import android.view.View;

class PayButtonListener implements View.OnClickListener {
	final BillYiJianMainActivity activity;
	
	PayButtonListener(final BillYiJianMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.checkPayable()) {
			activity.showDetailDialog();
		}
	}
}
