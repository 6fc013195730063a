/*
 * Dialog button handler for NewTabMainActivity whose click does nothing, so pressing the button
 * only lets the dialog close.
 */
package com.dallalio;

import android.content.DialogInterface;

// 对话框：取消
class DismissClickListener3 implements DialogInterface.OnClickListener {
    final NewTabMainActivity activity;

    DismissClickListener3(NewTabMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

    }
}
