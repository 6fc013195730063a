/*
 * Validates the telecom payment form when its button is clicked and, if the number and amount
 * pass, asks the user to confirm. Nothing is sent from here: the confirm dialog's positive button
 * hands control to TelecomPaymentConfirmListener, which starts the payment.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TelecomPaymentClickListener implements View.OnClickListener {
    final TelecomActivity activity;

    TelecomPaymentClickListener(TelecomActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String type = activity.typeSpinner.getSelectedItem().toString();
        String strNumber = activity.phoneInput.getText().toString();
        // The selected spinner item picks the rule: one branch requires the number length to lie
        // between two bounds from dataProvider, the other only requires at least one character.
        if (type.equals("")) {
            // The upper bound is getRoleName() and the lower bound is getServerName(), each parsed
            // with Integer.valueOf on every click, so a non-numeric value throws
            // NumberFormatException; with bounds 11 and 11 only an 11-character number passes.
            if (strNumber.length() > Integer.valueOf(activity.dataProvider.getRoleName()).intValue() || strNumber.length() < Integer.valueOf(activity.dataProvider.getServerName()).intValue()) {
                new AlertDialog.Builder(activity).setTitle("").setMessage("").setPositiveButton("", null).show();
                return;
            }
        } else if (strNumber.length() <= 0) {
            new AlertDialog.Builder(activity).setTitle("").setMessage("").setPositiveButton("", null).show();
            return;
        }
        String strMoney = activity.amountInput.getText().toString();
        if (strMoney.equals("")) {
            new AlertDialog.Builder(activity).setTitle("").setMessage("").setPositiveButton("", null).show();
            return;
        }
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        // Number and amount are concatenated into the message so the user can review both before
        // anything is submitted.
        new AlertDialog.Builder(activity).setTitle("\u7cfb\u7edf\u6b63\u5728\u53d7\u7406").setMessage("\u8bf7\u6838\u5bf9\u60a8\u7684\u7f34\u8d39\u4fe1\u606f\uff0c\u7535\u8bdd\u53f7\u7801\uff1a" + strNumber + "" + strMoney + "").setPositiveButton("确定", new TelecomPaymentConfirmListener(this)).setNegativeButton("", null).show();
    }
}
