/*
 * Starts a card purchase on click. An empty count is refused with an error dialog. Otherwise it
 * disables the pay button, shows a progress dialog that cannot be cancelled, and runs the
 * activity's refreshTask on a new thread.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

class RechargeClickListener implements View.OnClickListener {
    final GameCardPwdInputActivity activity;

    RechargeClickListener(GameCardPwdInputActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.countInput.getText().toString().equals("")) {
            new AlertDialog.Builder(this.activity).setTitle("错误").setMessage("请输入卡数量！").setPositiveButton("确定", null).show();
            return;
        }
        // GameCardPurchaseHandler turns the button back on only when the purchase fails.
        this.activity.payButton.setEnabled(false);
        this.activity.loadingDialog = ProgressDialog.show(this.activity, "充值...", "请稍等...", true, false);
        new Thread(this.activity.refreshTask).start();
    }
}
