/*
 * Starts a code request from the phone-entry screen. Once the activity's checkPhoneNumber passes,
 * it shows a progress dialog and runs sendTask on a new thread.
 */
package com.dallalio.register;

import android.app.ProgressDialog;
import android.view.View;

import com.dallalio.util.Logger;

/**
 * 发送手机验证码到发送按钮的点击监听器
 */
class SendIdentityClickListener implements View.OnClickListener {
    final RegisterSendIdentityActivity sendActivity;

    SendIdentityClickListener(RegisterSendIdentityActivity sendActivity) {
        this.sendActivity = sendActivity;
    }

    public void onClick(View v) {
        if (!this.sendActivity.checkPhoneNumber()) {
            return;
        }

        // The dialog is indeterminate and not cancelable, so it stays up until
        // SendIdentityResultHandler dismisses it.
        this.sendActivity.progressDialog = ProgressDialog.show(this.sendActivity,
                "正在请求验证码...", "", true, false);

        Logger.info("");
        new Thread(this.sendActivity.sendTask).start();
    }
}
