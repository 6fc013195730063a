/*
 * Pay button handler for CountryActivity: it checks the entered number's length, then asks the
 * user to confirm the number and the selected amount, with CountryPayConfirmListener on the
 * confirm button.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.view.View;

/**
 * 缴费按钮
 */
class CountryPayClickListener implements View.OnClickListener {
    final CountryActivity activity;

    CountryPayClickListener(CountryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String num = activity.searchEdit.getText().toString();

        // Accepts 7 to 22 characters inclusive, e.g. an 11-digit number passes, while a 6-digit
        // one shows an alert and stops here.
        if (num.length() > 22
                || num.length() < 7) {
            AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(
                    "").setMessage("");
            b.setPositiveButton("", null);
            b.show();
            return;
        }

        String saleMoney = activity.regionSpinner.getSelectedItem()
                .toString();

        new AlertDialog.Builder(activity).setTitle("系统正在受理").setMessage(
                "请核对您的缴费信息，电话号码：" + num + "" + saleMoney
                        + "").setPositiveButton("确定",
                new CountryPayConfirmListener(this)).setNegativeButton("",
                null).show();
    }
}
