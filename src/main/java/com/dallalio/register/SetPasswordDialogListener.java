/*
 * Confirm action of the registration-success dialog: pressing it finishes the set-password
 * activity, reached through the result handler that created this listener.
 */
package com.dallalio.register;

import android.content.DialogInterface;

class SetPasswordDialogListener implements DialogInterface.OnClickListener {
    final SetPasswordResultHandler resultHandler;

    SetPasswordDialogListener(SetPasswordResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.resultHandler.setPasswordActivity.finish();
    }
}
