/*
 * Writes the picked return date into returnDateButton in the same year-month-day form as the
 * departure picker. ReturnFlightQueryTask sends that text as the takeoff time.
 */
package com.dallalio;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ReturnDateSetListener implements DatePickerDialog.OnDateSetListener {
	
	final FlightMainActivity activity;
	
	ReturnDateSetListener(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		
		// monthOfYear counts from 0, so 11 becomes 12 before padNumber widens it to two places.
		this.activity.returnDateButton.setText(new StringBuilder(String.valueOf(year)).append("-")
				.append(this.activity.padNumber(monthOfYear + 1, 2)).append("-")
				.append(this.activity.padNumber(dayOfMonth, 2)).toString());
	}
}
