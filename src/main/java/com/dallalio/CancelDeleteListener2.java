/*
 * Cancel button of the delete-passenger dialog. It does nothing, so pressing it just closes the
 * dialog and keeps the passenger.
 */
package com.dallalio;

import android.content.DialogInterface;

class CancelDeleteListener2 implements DialogInterface.OnClickListener {
    final DeletePassengerClickListener owner;

    CancelDeleteListener2(DeletePassengerClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
