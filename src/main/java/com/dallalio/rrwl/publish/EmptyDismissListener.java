/*
 * Does nothing when a dialog is dismissed, and the owner reference it keeps is never read here.
 */
package com.dallalio.rrwl.publish;

import android.content.DialogInterface;

class EmptyDismissListener implements DialogInterface.OnDismissListener {
    final Publishingtasks owner;

    EmptyDismissListener(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
