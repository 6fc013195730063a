/*
 * Dialog button handler that closes the detail dialog of the activity held by PayButtonListener.
 */
package com.dallalio;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final PayButtonListener parent;
    DismissDialogListener2(PayButtonListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        parent.activity.detailDialog.dismiss();
    }
}
