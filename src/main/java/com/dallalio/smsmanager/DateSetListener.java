/*
 * Writes the date chosen in the picker to the owner's date view.
 */
package com.dallalio.smsmanager;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Shows the picked date as "y-M-d", the form initViews writes.
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final DatePickerClickListener owner;

	DateSetListener(DatePickerClickListener datepickerclicklistener) {
		owner = datepickerclicklistener;
	}

	@Override
	public void onDateSet(DatePicker datepicker, int year, int month, int day) {
		// DatePicker months start at 0, so one is added: month 2 shows as 3, with no zero padding.
		owner.activity.dateView.setText(year + "-" + (month + 1) + "-" + day);
	}
}
