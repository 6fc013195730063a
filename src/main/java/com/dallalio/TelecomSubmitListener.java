/*
 * Validates the telecom number on click and, if it passes, shows a progress dialog, disables the
 * query button and runs the activity's refreshTask on a background thread. Unlike the payment
 * path, there is no amount check and no confirm dialog.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallalio.util.Logger;

class TelecomSubmitListener implements View.OnClickListener {
    final TelecomActivity activity;

    TelecomSubmitListener(TelecomActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String type = activity.typeSpinner.getSelectedItem().toString();
        String strNumber = activity.phoneInput.getText().toString();
        // This uses the same rule as the payment listener: one spinner branch enforces both length
        // bounds from dataProvider, the other only needs a non-empty number.
        if (type.equals("")) {
            if (strNumber.length() > Integer.valueOf(activity.dataProvider.getRoleName()).intValue() || strNumber.length() < Integer.valueOf(activity.dataProvider.getServerName()).intValue()) {
                new AlertDialog.Builder(activity).setTitle("").setMessage("").setPositiveButton("", null).show();
                return;
            }
        } else if (strNumber.length() <= 0) {
            new AlertDialog.Builder(activity).setTitle("").setMessage("").setPositiveButton("", null).show();
            return;
        }
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.phoneInput.getWindowToken(), 0);
        activity.progressDialog = ProgressDialog.show(activity, "", "", true, false);
        // Disabled here so a second click cannot start another query while this one runs.
        activity.queryButton.setEnabled(false);
        Logger.info("");
        new Thread(activity.refreshTask).start();
    }
}
