/*
 * Flips a stored boolean preference on each click and swaps the editor's checkbox image to match
 * the new value.
 */
package com.dallalio.smsmanager;

import android.view.View;

import com.dallalio.R;
import com.dallalio.util.PrefsUtil;

/**
 * 切换条款勾选状态的监听
 */
class ClauseToggleListener implements View.OnClickListener {
	final SMSAddNewDataActivity activity;

	ClauseToggleListener(SMSAddNewDataActivity smsaddnewdataactivity) {
		activity = smsaddnewdataactivity;
	}

	@Override
	public void onClick(View view) {
		// A missing preference counts as true, so the first click stores false and shows the
		// unchecked image.
		boolean flag = PrefsUtil.getBoolean("smsclause", true) == false;
		PrefsUtil.putBoolean("smsclause", flag);
		if (flag)
			activity.clauseButton
					.setImageResource(R.drawable.check_hover);
		else
			activity.clauseButton
					.setImageResource(R.drawable.check_normal);
	}

}
