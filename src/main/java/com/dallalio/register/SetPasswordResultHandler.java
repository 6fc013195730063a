/*
 * Handles the registration reply and, on success, announces it and asks the user to confirm before
 * leaving. Message 0 carries the raw reply. A dash-prefixed string is shown as a mapped error. Any
 * other reply is decoded, logged and parsed, and header code "0" means success. Success sends the
 * register broadcast and shows a dialog whose button finishes the activity through
 * SetPasswordDialogListener.
 */
package com.dallalio.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

/**
 * 处理服务器返回
 */

class SetPasswordResultHandler extends Handler {
    final RegisterSetPasswordActivity setPasswordActivity;

    SetPasswordResultHandler(RegisterSetPasswordActivity setPasswordActivity) {
        this.setPasswordActivity = setPasswordActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // progressDialog must already be set when message 0 arrives, since it is dismissed
                // here with no check.
                this.setPasswordActivity.progressDialog.dismiss();

                String response = (String) msg.obj;

                if (response.indexOf("-") == 0) {
                    Logger.logByLevel("", "" + response);
                    new AlertDialog.Builder(this.setPasswordActivity)
                            .setTitle("")
                            .setMessage(NetErrorMessages.errorCodeToMessage(response))
                            .setPositiveButton("", null)
                            .show();
                    return;
                }

                String deserialized = ZipStringDecoder.decode(response);
                ArrearsHolder localArrears = XmlParsers.parseArrears(deserialized);

                Logger.logByLevel("", "" + deserialized);

                // A non-zero code shows the server's message and returns without broadcasting,
                // leaving the screen open.
                if (!localArrears.header.getCode().equals("0")) {
                    Logger.logByLevel("", "" + localArrears.header.getMessage());
                    DialogHelper.showDialog(this.setPasswordActivity.context,
                            "",
                            localArrears.header.getMessage(),
                            "",
                            null,
                            null,
                            null);
                    return;
                }

                // The broadcast is sent before the dialog is shown, so receivers get it while this
                // screen waits for confirmation.
                Intent i = new Intent();
                i.setAction("com.dallalio.register.broadcast");
                this.setPasswordActivity.sendBroadcast(i);

                Logger.logByLevel("", "");

                new AlertDialog.Builder(this.setPasswordActivity)
                        .setTitle("")
                        .setMessage("")
                        .setPositiveButton("确定", new SetPasswordDialogListener(this))
                        .show();
                break;
            default:
                break;
        }
    }
}
