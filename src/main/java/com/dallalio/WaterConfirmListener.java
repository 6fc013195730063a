/*
 * Checks the water account number and the selected bill, then asks the user to confirm the
 * payment. The amount shown is cut out of the spinner item text, and confirming hands off to
 * WaterConfirmDialogListener.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.view.View;

class WaterConfirmListener implements View.OnClickListener {
  final WaterActivity activity;

  WaterConfirmListener(WaterActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    String accountString = activity.accountInput.getText().toString();
    // Length limits come from queryService: getServerName is the minimum and getRoleName the
    // maximum.
    if (accountString.length() > Integer.valueOf(activity.queryService.getRoleName()).intValue()
        || accountString.length() < Integer.valueOf(activity.queryService.getServerName()).intValue()) {
      AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(
          "")
          .setMessage(
              "")
          .setPositiveButton("", null).show();
      return;
    }

    String accountInfo = activity.itemSpinner.getSelectedItem()
        .toString();
    // A blank selection returns silently, with no alert.
    if (accountInfo.equals("")) {
      return;
    }

    // Keeps the text after the first [ up to the first 元; for example, the item text Bill [35.50元]
    // becomes 35.50. Text with no 元 after that point makes substring throw.
    accountInfo = accountInfo.substring(accountInfo.indexOf("[") + 1);
    accountInfo = accountInfo.substring(0, accountInfo.indexOf("元"));

    new AlertDialog.Builder(activity).setTitle("\u7cfb\u7edf\u6b63\u5728\u53d7\u7406")
        .setMessage(
            "\u8bf7\u6838\u5bf9\u60a8\u7684\u7f34\u8d39\u4fe1\u606f\uff0c\u6237\u53f7\uff1a" + accountString
                + "" + accountInfo + "")
        .setPositiveButton("确定",
            new WaterConfirmDialogListener(this))
        .setNegativeButton("",
            null).show();
  }
}
