/*
 * Checks the chosen date range and, if it passes, shows a progress dialog and starts the
 * activity's queryTask on a new thread.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.dallalio.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class BusiQuerySubmitListener implements View.OnClickListener {

	final BusiQueryActivity activity;

	BusiQuerySubmitListener(final BusiQueryActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		String start = activity.startDateButton.getText().toString();
		String end = activity.endDateButton.getText().toString();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd");
		Date startdate, enddate;
		try {
			startdate = formatter.parse(start);
			enddate = formatter.parse(end);
			// Only a strictly earlier end date is rejected; equal dates pass, and the alert
			// returns before any dialog or thread is started.
			if (enddate.getTime() < startdate.getTime()) {
				new AlertDialog.Builder(activity).
						setTitle("").setMessage("\u8d77\u59cb\u65f6\u95f4\u5927\u4e8e\u7ec8\u6b62\u65f6\u95f4")
						.setPositiveButton("", null)
						.show();
				return;
			}
		} catch (ParseException e) {
			// If either button text does not parse as yyyy-MM-dd, the range check is skipped and
			// the query still runs.
			e.printStackTrace();
		}
		// progressDialog is set before the thread starts because BusiQueryResultHandler dismisses
		// it without a null check.
		activity.progressDialog = ProgressDialog.show(
				activity, "", "", true, false);
		Logger.info("");
		new Thread(activity.queryTask).start();
	}
}
