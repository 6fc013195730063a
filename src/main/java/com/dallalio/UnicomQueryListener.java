/*
 * Starts the Unicom query after checking the typed phone number. Its length must lie within the
 * limits queryService supplies, and NumberChecker must class it as "2". On success it hides the
 * keyboard, shows a non-cancelable progress dialog, disables the query button and runs the
 * activity's queryTask on a new thread.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallalio.util.Logger;
import com.dallalio.util.NumberChecker;

class UnicomQueryListener implements View.OnClickListener {
  final UnicomActivity activity;

  UnicomQueryListener(UnicomActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    String content = activity.phoneInput.getText().toString();
    // getServerName is the lower bound and getRoleName the upper bound, each parsed with
    // Integer.valueOf; a length outside them only shows an alert.
    if (content.length() > Integer.valueOf(activity.queryService.getRoleName()).intValue()
        || content.length() < Integer.valueOf(activity.queryService.getServerName()).intValue()) {
      AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(
          "")
          .setMessage(
              "")
          .setPositiveButton("", null).show();
      return;
    }

    String teleType = NumberChecker.getCarrierType(content);
    if (!teleType.equals("2")) {
      AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(
          "")
          .setMessage(
              "")
          .setPositiveButton("", null).show();
      return;
    }

    InputMethodManager imm = (InputMethodManager) activity
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(activity.phoneInput.getWindowToken(), 0);

    activity.progressDialog = ProgressDialog.show(activity, "", "",
        true, false);
    // Disabled so the query cannot be started again while one is running.
    activity.queryButton.setEnabled(false);
    Logger.info("");
    // The thread is stored on the activity's workerThread field rather than kept in a local.
    activity.workerThread = new Thread(activity.queryTask);
    activity.workerThread.start();
  }
}
