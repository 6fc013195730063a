/*
 * Confirm button of the delete-passenger dialog. It asks the order screen to remove the passenger
 * whose ID and name the owning click listener was built with.
 */
package com.dallalio;

import android.content.DialogInterface;

class ConfirmDeleteListener2 implements DialogInterface.OnClickListener {
    final DeletePassengerClickListener owner;

    ConfirmDeleteListener2(DeletePassengerClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.activity.removePassenger(owner.passengerId, owner.passengerName);
    }
}
