/*
 * Handles the password popup of LotteryPartnerDetailActivity. Cancel hides it. Submit hides it
 * too, then warns 请输入付款密码 (please enter payment password) when the dialog text is null or empty;
 * otherwise it calls requestWithPassword.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;
import com.dallalio.ViewUtils;

class PartnerDetailButtonListener implements View.OnClickListener {
	final LotteryPartnerDetailActivity activity;
	
	PartnerDetailButtonListener(LotteryPartnerDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ImageView_Cancel) {
			if (this.activity.popupView != null) {
				this.activity.popupView.setVisibility(View.INVISIBLE);
			}
		} else if (v.getId() == R.id.Button2_Submit) {
			if (this.activity.popupView != null) {
				this.activity.popupView.setVisibility(View.INVISIBLE);
			}
			
			String text = this.activity.getDialogText();
			if (text == null || text.length() == 0) {
				ViewUtils.showMessage(this.activity, "请输入付款密码");
			} else {
				this.activity.requestWithPassword();
			}
		}
	}
}
