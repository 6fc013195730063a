/*
 * Starts the water bill query. After checking the account number's length against the queryService
 * limits, it hides the keyboard, shows a non-cancelable progress dialog, disables the query button
 * and runs the activity's queryTask on a new thread. WaterInfoHandler re-enables the query button
 * when it handles the reply.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallalio.util.Logger;

class WaterSubmitListener implements View.OnClickListener {
  final WaterActivity activity;

  WaterSubmitListener(WaterActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    String content = activity.accountInput.getText().toString();
    // getServerName gives the minimum length and getRoleName the maximum; a length outside them
    // only shows an alert.
    if (content.length() > Integer.valueOf(activity.queryService.getRoleName()).intValue()
        || content.length() < Integer.valueOf(activity.queryService.getServerName()).intValue()) {
      AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(
          "")
          .setMessage(
              "")
          .setPositiveButton("", null).show();
      return;
    }
    InputMethodManager imm = (InputMethodManager) activity
        .getSystemService(Context.INPUT_METHOD_SERVICE);

    imm.hideSoftInputFromWindow(activity.accountInput.getWindowToken(), 0);

    activity.progressDialog = ProgressDialog.show(activity, "", "",
        true, false);
    activity.queryButton.setEnabled(false);
    Logger.info("");
    Thread workerThread = new Thread(activity.queryTask);
    workerThread.start();
  }
}
