/*
 * Confirm button of the alert shown when the server rejects a card password order. Pressing it
 * finishes the purchase activity.
 */
package com.dallalio;

import android.content.DialogInterface;

class CardPwdOrderFailListener implements DialogInterface.OnClickListener {
    final CardPwdOrderHandler owner;

    CardPwdOrderFailListener(CardPwdOrderHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
