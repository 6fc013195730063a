/*
 * Positive button of the insufficient balance alert. It only dismisses the payment dialog of the
 * owning listener's activity and stays on the purchase screen.
 */
package com.dallalio;

import android.content.DialogInterface;

class CardPwdInsufficientOkListener implements DialogInterface.OnClickListener {
    final CardPwdPayClickListener owner;

    CardPwdInsufficientOkListener(CardPwdPayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.dialog.dismiss();
    }
}
