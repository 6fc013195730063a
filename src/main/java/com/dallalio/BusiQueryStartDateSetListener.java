/*
 * Writes the date chosen in the start-date picker onto startDateButton as year-month-day.
 */
package com.dallalio;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BusiQueryStartDateSetListener implements DatePickerDialog.OnDateSetListener{

	final BusiQueryActivity activity;
	
	BusiQueryStartDateSetListener(final BusiQueryActivity a){
		this.activity = a; 
		
	}
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is 0-based, so it gets +1; each part goes through padNumber with width 2,
		// e.g. month index 2 becomes padNumber(3, 2).
		activity.startDateButton.setText(year + "-" 
				+ activity.padNumber(monthOfYear + 1, 2) + "-" 
			 + activity.padNumber(dayOfMonth, 2));
	}
}
