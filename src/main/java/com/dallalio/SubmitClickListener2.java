/*
 * Checks the point-card input screen's edit boxes and starts the recharge submit in the
 * background.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

class SubmitClickListener2 implements View.OnClickListener {

    final GamePointCardInputActivity activity;

    SubmitClickListener2(GamePointCardInputActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Every edit box must be non-empty, and the first empty one shows an error and stops the
        // submit; spinners are not checked.
        for (int i = 0; i < activity.inputViews.size(); i++) {
            if (activity.inputViews.get(i).getText().toString().equals("")) {
                new AlertDialog.Builder(activity).setTitle("错误")
                        .setMessage("数据不完整！").setPositiveButton("确定", null)
                        .show();
                return;
            }
        }
        // Back stays disabled while the request runs, and RechargeResultHandler enables it again
        // if the order is rejected.
        activity.backButton.setEnabled(false);
        // The progress dialog is indeterminate and cannot be cancelled; RechargeResultHandler
        // dismisses it when the reply arrives.
        activity.loadingDialog = ProgressDialog.show(activity, "充值...",
                "请稍等...", true, false);
        // The task runs on a new thread, off the thread that handles the click.
        new Thread(activity.submitTask).start();
    }
}
