/*
 * Pay button handler for ElectricityActivity: it validates the account number length and the
 * amount, then opens a confirm dialog whose confirm button runs ElectricityPayConfirmListener. The
 * amount comes from the date spinner or from the output field, depending on the activity's busy
 * flag, the same rule ElectricityPayRunnable follows.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ElectricityPayClickListener implements View.OnClickListener {
    final ElectricityActivity activity;

    ElectricityPayClickListener(ElectricityActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String num = activity.inputField.getText().toString();
        // Length limits come from the service, with getRoleName as the maximum and getServerName
        // as the minimum, both inclusive; both are parsed as integers, so non-numeric text throws
        // NumberFormatException.
        if (num.length() > Integer.valueOf(activity.service.getRoleName())
                || num.length() < Integer.valueOf(activity.service.getServerName())) {
            AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(
                    "").setMessage("");
            b.setPositiveButton("", null);
            b.show();
            return;
        }
        String saleMoney;

        // 金额取自下拉列表项或输入框
        if (activity.busy) {
            saleMoney = activity.dateSpinner.getSelectedItem().toString();
            // Keeps the text between the first [ and the next 元, e.g. a summary ending in
            // [120.50元] yields 120.50; a summary without 元 after the [ makes substring throw.
            saleMoney = saleMoney
                    .substring(saleMoney.indexOf("[") + 1);
            saleMoney = saleMoney.substring(0, saleMoney.indexOf("元"));

        } else {
            saleMoney = activity.outputField.getText().toString();

            // hide soft input
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.outputField.getWindowToken(), 0);
        }

        if (saleMoney.equals("")) {
            AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(
                    "").setMessage("");
            b.setPositiveButton("", null);
            b.show();
            return;
        }

        new AlertDialog.Builder(activity).setTitle("系统正在受理").setMessage(
                "请核对您的缴费信息，户号：" + num + "" + saleMoney + "")
                .setPositiveButton("确定", new ElectricityPayConfirmListener(this))
                .setNegativeButton("", null).show();
    }
}
