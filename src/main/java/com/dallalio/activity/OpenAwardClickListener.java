/*
 * Routes LotteryOpenAwardActivity clicks by view id: an item layout opens its award detail, the
 * back button acts as system back, and other ids are ignored.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class OpenAwardClickListener implements View.OnClickListener {
	final LotteryOpenAwardActivity activity;
	
	OpenAwardClickListener(LotteryOpenAwardActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.itemlayout:
			this.activity.openAwardDetail(v);
			break;
		case R.id.btn_back:
			this.activity.onBackPressed();
			break;
		}
	}
}
