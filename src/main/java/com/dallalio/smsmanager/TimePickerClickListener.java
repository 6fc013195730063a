/*
 * Opens a 24-hour time picker over the editor, preset to the current time, and hands the chosen
 * time to TimeSetListener.
 */
package com.dallalio.smsmanager;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * 时间选择点击监听
 */
class TimePickerClickListener implements View.OnClickListener {
	final SMSAddNewDataActivity activity;
	private final Calendar calendar;

	TimePickerClickListener(SMSAddNewDataActivity smsaddnewdataactivity,
			Calendar calendar1) {
		activity = smsaddnewdataactivity;
		calendar = calendar1;
	}

	@Override
	public void onClick(View view) {
		// Resetting to now on each click means the picker never starts from an earlier choice.
		calendar.setTimeInMillis(System.currentTimeMillis());
		(new TimePickerDialog(activity.context, new TimeSetListener(this),
				calendar.get(Calendar.HOUR_OF_DAY), calendar
						.get(Calendar.MINUTE), true)).show();
	}
}
