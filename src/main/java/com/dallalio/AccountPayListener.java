/*
 * Click handler for the account pay button. It checks the typed amount, and for a non-empty amount
 * that the activity's isAmountValid accepts, it shows a blocking progress dialog and starts the
 * activity's amountChecker on a new thread.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.dallalio.util.Logger;

class AccountPayListener implements View.OnClickListener {
  final AccountActivity activity;

  AccountPayListener(AccountActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    String amount = activity.amountInput.getText().toString();
    // An empty amount only gets an alert, and nothing is started.
    if (amount.length() <= 0) {
      AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(
          "")
          .setMessage(
              "")
          .setPositiveButton("", null).show();
    } else {
      // A non-empty amount that isAmountValid rejects falls through with no further action in this
      // method.
      if (activity.isAmountValid(amount)) {
        // Indeterminate and not cancelable, so back cannot close it while the check runs; the
        // dialog is kept on the activity's field rather than in a local.
        activity.progressDialog = ProgressDialog.show(activity, "",
            "\u6b63\u5728\u542f\u52a8\u652f\u4ed8\u7ec4\u4ef6", true, false);
        Logger.info("");
        Thread workerThread1 = new Thread(activity.amountChecker);
        workerThread1.start();
      }
    }
  }
}
