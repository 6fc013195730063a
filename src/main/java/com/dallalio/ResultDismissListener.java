/*
 * OK button of the server-error dialog in CardRechargeHandler. It finishes the game card screen,
 * just as ErrorDismissListener does for network errors.
 */
package com.dallalio;

import android.content.DialogInterface;

class ResultDismissListener implements DialogInterface.OnClickListener {
    final CardRechargeHandler owner;

    ResultDismissListener(CardRechargeHandler owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.finish();
    }
}
