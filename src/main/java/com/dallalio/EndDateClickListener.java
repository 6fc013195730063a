/*
 * Opens a date picker preset to the given Calendar's date and sends the chosen date to
 * EndDateSetListener.
 */
package com.dallalio;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class EndDateClickListener implements View.OnClickListener {

	final AccountHistoryActivity activity;
	private final Calendar calendar;

	EndDateClickListener(final AccountHistoryActivity activity, final Calendar c) {
		this.activity = activity;
		calendar = c;
	}

	@Override
	public void onClick(final View v) {
		// The Calendar is read at each click, so changes made to that same object show up in the
		// next picker.
		new DatePickerDialog(activity, new EndDateSetListener(this),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}
}
