/*
 * Dialog button handler that closes the point-card input screen after the recharge success dialog
 * is confirmed, reaching the activity through the result handler.
 */
package com.dallalio;

import android.content.DialogInterface;

class ExitOnSuccessListener implements DialogInterface.OnClickListener {

    final RechargeResultHandler handler;

    ExitOnSuccessListener(RechargeResultHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        handler.activity.finish();
    }
}
