/*
 * Positive button of the payment-success alert; it finishes the payment activity, which it reaches
 * through the handler that showed the alert.
 */
package com.dallalio.qrcodescan.activitys;

import android.content.DialogInterface;

class PayResultDismissListener implements DialogInterface.OnClickListener {
    final PayResultHandler handler;

    PayResultDismissListener(PayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.handler.activity.finish();
    }
}
