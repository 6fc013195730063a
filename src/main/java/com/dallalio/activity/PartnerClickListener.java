/*
 * Routes LotteryPartnerActivity clicks. While the popup is visible, any click only hides it.
 * Otherwise the rule icon opens the rules, back acts as system back, and submit calls
 * confirmPurchase.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;

class PartnerClickListener implements View.OnClickListener {
	final LotteryPartnerActivity activity;
	
	PartnerClickListener(LotteryPartnerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (this.activity.popupView != null && this.activity.popupView.getVisibility() == View.VISIBLE) {
			this.activity.popupView.setVisibility(View.INVISIBLE);
			return;
		}
		
		switch (v.getId()) {
		case R.id.ImageView_RuleButton:
			this.activity.openRuleActivity();
			break;
		case R.id.Button_Back:
			this.activity.onBackPressed();
			break;
		case R.id.Button_Submit:
			this.activity.confirmPurchase();
			break;
		}
	}
}
