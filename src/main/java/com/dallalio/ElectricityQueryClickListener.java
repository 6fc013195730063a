/*
 * Query button handler for ElectricityActivity: it checks the account number length against limits
 * from the service, hides the keyboard, shows a non-cancelable progress dialog, disables the query
 * button and starts the activity's queryTask on a new thread. ElectricityQueryResultHandler
 * re-enables the query button when a code 0 reply arrives.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallalio.util.Logger;

class ElectricityQueryClickListener implements View.OnClickListener {
    final ElectricityActivity activity;

    ElectricityQueryClickListener(ElectricityActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // 发送查询电费请号
        String num = activity.inputField.getText().toString();
        // getRoleName gives the maximum length and getServerName the minimum, both inclusive; both
        // must hold integer text.
        if (num.length() > Integer.valueOf(activity.service.getRoleName())
                || num.length() < Integer.valueOf(activity.service.getServerName())) {
            AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(
                    "").setMessage("");
            b.setPositiveButton("", null);
            b.show();
            return;
        }

        // hide soft input
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.inputField.getWindowToken(), 0);

        activity.progressDialog = ProgressDialog.show(activity, "", "",
                true, false);
        activity.queryButton.setEnabled(false);
        Logger.info("");
        new Thread(activity.queryTask).start();
    }
}
