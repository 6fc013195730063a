/*
 * Writes the picked hour and minute into the editor's time field through its formatTime; the
 * shared Calendar is left unchanged.
 */
package com.dallalio.smsmanager;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final TimePickerClickListener owner;

	TimeSetListener(TimePickerClickListener timepickerclicklistener) {
		owner = timepickerclicklistener;
	}

	@Override
	public void onTimeSet(TimePicker timepicker, int i, int j) {
		owner.activity.timeView.setText(owner.activity.formatTime(i, j));
	}
}
