/*
 * Validates the phone number and amount typed on UnicomActivity and, when they pass, asks the user
 * to confirm before paying. Checks run in this order: number length, carrier type, then a
 * non-empty code field, and the first failure shows an alert and returns. Confirming hands off to
 * UnicomPayConfirmListener, which starts the payment task.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallalio.util.NumberChecker;

class UnicomPayListener implements View.OnClickListener {
  final UnicomActivity activity;

  UnicomPayListener(UnicomActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    String content = activity.phoneInput.getText().toString();
    // The allowed length comes from queryService: getServerName is the minimum and getRoleName the
    // maximum, both parsed as integers, so a non-numeric value throws NumberFormatException.
    // Example: with minimum 11 and maximum 11, a 10-character entry is rejected.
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
    // Only numbers that NumberChecker classes as "2" may continue.
    if (!teleType.equals("2")) {
      AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
          .setMessage(
              "")
          .setPositiveButton("", null).show();
      return;
    }

    content = activity.codeInput.getText().toString();
    if (content.equals("")) {
      AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
          .setMessage("")
          .setPositiveButton("", null).show();
      return;
    }

    InputMethodManager imm = (InputMethodManager) activity
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hides the soft keyboard before the confirmation dialog appears.
    imm.hideSoftInputFromWindow(activity.codeInput.getWindowToken(), 0);

    // The message repeats the phone and code inputs so the user can check them; the negative
    // button has no listener and only closes the dialog.
    new AlertDialog.Builder(activity).setTitle("\u7cfb\u7edf\u6b63\u5728\u53d7\u7406")
        .setMessage(
            "\u8bf7\u6838\u5bf9\u60a8\u7684\u7f34\u8d39\u4fe1\u606f\uff0c\u7535\u8bdd\u53f7\u7801\uff1a" + activity.phoneInput.getText().toString()
                + "" + activity.codeInput.getText().toString() + "")
        .setPositiveButton("确定",
            new UnicomPayConfirmListener(this))
        .setNegativeButton("",
            null).show();
  }
}
