/*
 * Validates the TV account number and payment amount, hides the keyboard and asks for
 * confirmation. The payment starts only when the dialog's positive button runs
 * TelevisionConfirmListener.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TelevisionSubmitClickListener implements View.OnClickListener {
    final TelevisionActivity activity;

    TelevisionSubmitClickListener(TelevisionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String number = activity.accountInput.getText().toString();
        // Accepted when the length lies between the getServerName() and getRoleName() values
        // parsed as integers, inclusive; a non-numeric value throws NumberFormatException.
        if (number.length() > Integer.valueOf(activity.dataProvider.getRoleName()).intValue() || number.length() < Integer.valueOf(activity.dataProvider.getServerName()).intValue()) {
            new AlertDialog.Builder(activity).setTitle("").setMessage("").setPositiveButton("", null).show();
            return;
        }
        String strMoney = activity.amountInput.getText().toString();
        // Only an empty amount is rejected here; its format is not checked before it is sent.
        if (strMoney.equals("")) {
            new AlertDialog.Builder(activity).setTitle("").setMessage("").setPositiveButton("", null).show();
            return;
        }
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        // Account number and amount are concatenated into the message so the user sees what will
        // be paid.
        new AlertDialog.Builder(activity).setTitle("\u7cfb\u7edf\u6b63\u5728\u53d7\u7406").setMessage("\u8bf7\u6838\u5bf9\u60a8\u7684\u7f34\u8d39\u4fe1\u606f\uff0c\u667a\u80fd\u5361\u53f7\uff1a" + number + "" + strMoney + "").setPositiveButton("确定", new TelevisionConfirmListener(this)).setNegativeButton("", null).show();
    }
}
