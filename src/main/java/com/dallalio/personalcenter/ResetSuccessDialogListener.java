/*
 * Positive-button listener for the reset success dialog that finishes the ResetPersonalPassword
 * activity, which it reaches through the handler that built the dialog.
 */
package com.dallalio.personalcenter;

import android.content.DialogInterface;

class ResetSuccessDialogListener implements android.content.DialogInterface.OnClickListener {

    final ResetPasswordHandler handler;

    ResetSuccessDialogListener(ResetPasswordHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.handler.activity.finish();
    }
}
