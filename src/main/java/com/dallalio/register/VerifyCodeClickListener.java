/*
 * Submit listener for the code-entry screen. An empty code shows a dialog and stops; otherwise a
 * progress dialog appears and verifyCodeTask runs on a new thread.
 */
package com.dallalio.register;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

/**
 * 提交按钮点击监听器
 */
class VerifyCodeClickListener implements View.OnClickListener {
    final RegisterCheckIdentityCode checkActivity;

    VerifyCodeClickListener(RegisterCheckIdentityCode checkActivity) {
        this.checkActivity = checkActivity;
    }

    public void onClick(View v) {
        String code = this.checkActivity.codeInput.getText().toString();
        // Only an empty code is rejected here; any non-empty text goes on to verifyCodeTask.
        if (code.length() == 0) {
            new AlertDialog.Builder(this.checkActivity)
                    .setTitle("")
                    .setMessage("")
                    .setPositiveButton("", null)
                    .show();
            return;
        }

        // The dialog is indeterminate and not cancelable, so it stays up until a handler dismisses
        // it.
        this.checkActivity.progressDialog = ProgressDialog.show(this.checkActivity,
                "正在校验验证码...", "", true, false);
        new Thread(this.checkActivity.verifyCodeTask).start();
    }
}
