/*
 * Positive button of the insufficient balance alert from GameDataPayClickListener. It only
 * dismisses the payment dialog and leaves the game data activity open.
 */
package com.dallalio;

import android.content.DialogInterface;

class InsufficientBalanceOkListener implements DialogInterface.OnClickListener {
    final GameDataPayClickListener owner;

    InsufficientBalanceOkListener(GameDataPayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.dialog.dismiss();
    }
}
