/*
 * Writes the date picked in the start-date dialog onto the history screen's start-date button,
 * which HistoryRefreshTask reads as the query's start time.
 */
package com.dallalio;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
	final StartDateClickListener listener;

	StartDateSetListener(StartDateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// Months arrive counted from zero, so 2 becomes 3. Month and day are written without zero
		// padding.
		listener.activity.startDateButton.setText(year + "-" + (month + 1) + "-" + day);
	}
}
