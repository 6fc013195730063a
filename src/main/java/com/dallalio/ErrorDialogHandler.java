/*
 * Shows an alert dialog on the handler's thread when a message's what equals the activity's
 * current mode field; all other messages are ignored. mode is read when the message is handled,
 * not when it was posted, so a later change of mode decides the outcome.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.util.Logger;

class ErrorDialogHandler extends Handler {

    final MoreActivity activity;

    ErrorDialogHandler(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == activity.mode) {
            Logger.info("");
            AlertDialog dialog = new AlertDialog.Builder(
                    activity)
                    .setTitle("")
                    .setMessage("")
                    .setPositiveButton("", null)
                    .show();
        }
    }
}
