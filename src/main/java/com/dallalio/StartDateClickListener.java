/*
 * Opens a date picker preset to the given Calendar's year, month and day, and sends the chosen
 * date to StartDateSetListener.
 */
package com.dallalio;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class StartDateClickListener implements View.OnClickListener {

	final AccountHistoryActivity activity;
	private final Calendar calendar;

	StartDateClickListener(final AccountHistoryActivity activity,
			final Calendar c) {
		this.activity = activity;
		calendar = c;
	}

	@Override
	public void onClick(final View v) {
		// Calendar's zero-based month is also what DatePickerDialog expects, so it is passed
		// unchanged.
		new DatePickerDialog(activity, new StartDateSetListener(this),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}
}
