/*
 * Opens a date picker over the editor, preset from the shared Calendar; the chosen date is handled
 * by DateSetListener.
 */
package com.dallalio.smsmanager;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * 日期选择点击监听
 */
class DatePickerClickListener implements View.OnClickListener {
	final SMSAddNewDataActivity activity;
	/**
	 * Shared with the caller and, unlike in the time picker, not reset to now, so the dialog opens
	 * on whatever date it holds.
	 */
	private final Calendar calendar;

	DatePickerClickListener(SMSAddNewDataActivity smsaddnewdataactivity,
			Calendar calendar1) {
		activity = smsaddnewdataactivity;
		calendar = calendar1;
	}

	@Override
	public void onClick(View view) {
		(new DatePickerDialog(activity.context, new DateSetListener(this), calendar
				.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
				.get(Calendar.DAY_OF_MONTH))).show();
	}
}
