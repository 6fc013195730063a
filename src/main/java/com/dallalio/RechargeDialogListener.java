/*
 * Dialog button handler that closes the detail dialog and opens AccountActivity from the activity
 * held by PayButtonListener.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

class RechargeDialogListener implements DialogInterface.OnClickListener {
    final PayButtonListener parent;
    RechargeDialogListener(PayButtonListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        parent.activity.detailDialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(parent.activity, AccountActivity.class);
        parent.activity.startActivity(intent);
    }
}
