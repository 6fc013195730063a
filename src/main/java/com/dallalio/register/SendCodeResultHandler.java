/*
 * Processes the reply to a code-send request and, when the server accepts it, locks the resend
 * button and starts a countdown. It uses the same three-way check as the other handlers: a
 * dash-prefixed error code, a non-zero header code, or success. Only success touches the resend
 * button, countdownSeconds and countdownHandler. A failed request therefore leaves the button
 * usable for another try.
 */
package com.dallalio.register;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.R;
import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class SendCodeResultHandler extends Handler {
    final RegisterCheckIdentityCode checkActivity;

    SendCodeResultHandler(RegisterCheckIdentityCode checkActivity) {
        this.checkActivity = checkActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Cleared to null after dismissal, so the next check here finds no dialog to
                // close.
                if (this.checkActivity.progressDialog != null) {
                    this.checkActivity.progressDialog.dismiss();
                    this.checkActivity.progressDialog = null;
                }
                String response = (String) msg.obj;
                // A dash-prefixed reply is an error code; only its mapped message is shown.
                if (response.indexOf("-") == 0) {
                    new AlertDialog.Builder(this.checkActivity)
                            .setTitle("")
                            .setMessage(NetErrorMessages.errorCodeToMessage(response))
                            .setPositiveButton("", null)
                            .show();
                    return;
                }

                response = ZipStringDecoder.decode(response);
                ArrearsHolder localArrears = XmlParsers.parseArrears(response);
                if (!localArrears.header.getCode().equals("0")) {
                    DialogHelper.showDialog(
                            this.checkActivity.context,
                            "",
                            localArrears.header.getMessage(),
                            "",
                            null,
                            null,
                            null);
                    return;
                }

                // The button is disabled and restyled before the countdown begins, so it ignores
                // clicks until something enables it again.
                this.checkActivity.resendButton.setEnabled(false);
                this.checkActivity.countdownSeconds = 120;
                this.checkActivity.resendButton
                        .setBackgroundResource(R.drawable.btn_login_normal);
                // countdownTask first runs one second after success. countdownSeconds is reset to
                // 120 on every success, so a repeat success starts again from the full value.
                this.checkActivity.countdownHandler.postDelayed(
                        this.checkActivity.countdownTask, 1000L);
                break;
            default:
                break;
        }
    }
}
