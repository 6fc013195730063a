/*
 * Query button handler for CountryActivity: after a 7 to 22 character length check it hides the
 * keyboard, shows a non-cancelable progress dialog, disables the next button and runs the
 * activity's loadTask on a new thread.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallalio.util.Logger;

/**
 * 查询按钮
 */
class CountryQueryClickListener implements View.OnClickListener {
    final CountryActivity activity;

    CountryQueryClickListener(CountryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String phoneNumber = activity.searchEdit.getText().toString();

        if (phoneNumber.length() > 22
                || phoneNumber.length() < 7) {
            AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(
                    "").setMessage("");
            b.setPositiveButton("", null);
            b.show();
            return;
        }

        // hide soft input
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);

        activity.progressDialog = ProgressDialog.show(activity, "", "",
                true, false);

        activity.nextButton.setEnabled(false);
        Logger.info("全国缴费，查询");

        // Each valid click creates a new Thread and overwrites the one stored in loadThread, while
        // the same loadTask object is reused.
        activity.loadThread = (new Thread(activity.loadTask));
        activity.loadThread.start();
    }
}
