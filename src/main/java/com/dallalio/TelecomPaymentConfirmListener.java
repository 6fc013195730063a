/*
 * Starts the telecom payment once the user confirms. It shows a non-cancelable progress dialog,
 * disables and greys the submit button so the payment cannot be sent twice, then runs the
 * activity's queryTask on a new thread.
 */
package com.dallalio;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class TelecomPaymentConfirmListener implements DialogInterface.OnClickListener {
    final TelecomPaymentClickListener parent;

    TelecomPaymentConfirmListener(TelecomPaymentClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Kept on the activity so later code can dismiss it; indeterminate is true and cancelable
        // is false.
        parent.activity.progressDialog = ProgressDialog.show(parent.activity, "", "", true, false);
        parent.activity.submitButton.setEnabled(false);
        parent.activity.submitButton.setBackgroundResource(R.drawable.recharge_btn_disable);
        parent.activity.submitButton.setTextColor(parent.activity.resources.getColorStateList(R.color.rechargebtnfont_grey));
        new Thread(parent.activity.queryTask).start();
    }
}
