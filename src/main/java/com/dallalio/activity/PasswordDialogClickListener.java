/*
 * Handles the cancel and confirm buttons of the payment password overlay. Both hide the overlay,
 * and confirm calls sendQuery only when the field holds text.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;
import com.dallalio.ViewUtils;

class PasswordDialogClickListener implements View.OnClickListener {

	final LotteryBuyActivity activity;

	PasswordDialogClickListener(LotteryBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cancel) {
			if (null != activity.overlayView) {
				activity.overlayView.setVisibility(View.INVISIBLE);
			}
		} else if (id == R.id.confirm) {
			if (null != activity.overlayView) {
				activity.overlayView.setVisibility(View.INVISIBLE);
			}
			String psw = activity.getFieldText();
			// A null or empty field only shows a prompt and sends nothing.
			if (psw == null || psw.length() == 0) {
                ViewUtils.showMessage(
						activity, "请输入付款密码");
			} else {
				activity.sendQuery();
			}
		}
	}
}
