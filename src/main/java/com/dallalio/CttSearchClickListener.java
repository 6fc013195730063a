/*
 * Starts the query when the search view is clicked. The number in cardEdit must have a length
 * within the bounds from businessItem, or else an alert is shown. On success it hides the keyboard
 * and shows a non-cancelable progress dialog. It disables submitButton to block repeat searches,
 * then runs the activity's queryTask on a new thread stored in loadThread.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallalio.util.Logger;

class CttSearchClickListener implements View.OnClickListener{
	final CTTActivity activity;
	CttSearchClickListener(CTTActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
		String destNum = activity.cardEdit.getText().toString();
		// These are the same bounds as in the pay check: getRoleName gives the maximum length and
		// getServerName the minimum.
		if ((destNum.length()>Integer.valueOf(activity.businessItem.getRoleName()))
				||(destNum.length()<Integer.valueOf(activity.businessItem.getServerName()))) {
			new AlertDialog.Builder(activity)
					.setTitle("")
					.setMessage("")
					.setPositiveButton("", null).show();
			
		} else {
			
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.cardEdit.getWindowToken(), 0);
			activity.progressDialog = ProgressDialog.show(activity,
					"", "", true, false);
			activity.submitButton.setEnabled(false);
			Logger.info("");
			activity.loadThread = new Thread(activity.queryTask);
			activity.loadThread.start();
		}

	}

}
