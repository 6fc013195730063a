/*
 * Writes the date picked in the end-date dialog onto the history screen's end-date button, which
 * HistoryRefreshTask later reads as the query's end time.
 */
package com.dallalio;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
	final EndDateClickListener listener;

	EndDateSetListener(EndDateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// DatePicker months count from zero, so picking the third month gives 2 and writes 3.
		// Month and day are not zero-padded.
		listener.activity.endDateButton.setText(year + "-" + (month + 1) + "-" + day);
	}
}
