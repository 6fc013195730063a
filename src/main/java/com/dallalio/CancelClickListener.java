/*
 * Dialog button listener that calls cancel on the helper of the activity it reaches through the
 * AboutCallback it was given.
 */
package com.dallalio;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
    final AboutCallback dialog;

    CancelClickListener(AboutCallback d)
    {
        this.dialog = d;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.activity.helper.cancel();
    }
}
