/*
 * Checks the TV account number length against two bounds from dataProvider. If the number fits, it
 * hides the keyboard, shows a progress dialog, disables the query button and runs refreshTask on a
 * new thread stored in activity.workerThread.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallalio.util.Logger;

class TelevisionQueryClickListener implements View.OnClickListener {
    final TelevisionActivity activity;

    TelevisionQueryClickListener(TelevisionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String number = activity.accountInput.getText().toString();
        // Valid when min ≤ length ≤ max, where max is getRoleName() and min is getServerName()
        // parsed as integers; bounds 8 and 16 accept 8 to 16 characters, and a non-numeric bound
        // throws NumberFormatException.
        if (number.length() > Integer.valueOf(activity.dataProvider.getRoleName()).intValue() || number.length() < Integer.valueOf(activity.dataProvider.getServerName()).intValue()) {
            new AlertDialog.Builder(activity).setTitle("").setMessage("").setPositiveButton("", null).show();
            return;
        }
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.accountInput.getWindowToken(), 0);
        activity.progressDialog = ProgressDialog.show(activity, "", "", true, false);
        activity.queryButton.setEnabled(false);
        Logger.info("");
        activity.workerThread = new Thread(activity.refreshTask);
        activity.workerThread.start();
    }
}
