/*
 * OK button of the network-error dialog in CardRechargeHandler. It finishes the game card screen
 * instead of leaving it open without card info.
 */
package com.dallalio;

import android.content.DialogInterface;

class ErrorDismissListener implements DialogInterface.OnClickListener {
    final CardRechargeHandler owner;

    ErrorDismissListener(CardRechargeHandler owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.finish();
    }
}
