/*
 * Routes LotteryPartnerDetailActivity clicks. If the popup is visible, a click only hides it and
 * stops. Otherwise submit opens the confirm popup, back acts as system back, the count field
 * refreshes its text, and minus and plus call adjustBuyCount with false and true.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class PartnerDetailClickListener implements View.OnClickListener {
	final LotteryPartnerDetailActivity activity;
	
	PartnerDetailClickListener(LotteryPartnerDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (this.activity.popupView != null && this.activity.popupView.getVisibility() == View.VISIBLE) {
			this.activity.popupView.setVisibility(View.INVISIBLE);
			return;
		}
		
		switch (v.getId()) {
		case R.id.Button2_Submit:
			this.activity.showConfirmPopup();
			break;
		case R.id.Button_Back:
			this.activity.onBackPressed();
			break;
		case R.id.EditText_Count:
			this.activity.refreshBuyCountText();
			break;
		case R.id.Button_Minus:
			this.activity.adjustBuyCount(false);
			break;
		case R.id.Button_Plus:
			this.activity.adjustBuyCount(true);
			break;
		}
	}
}
