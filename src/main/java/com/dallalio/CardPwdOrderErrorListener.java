/*
 * Confirm button of the network error alert for a card password order. Pressing it finishes the
 * purchase activity.
 */
package com.dallalio;

import android.content.DialogInterface;

class CardPwdOrderErrorListener implements DialogInterface.OnClickListener {
    final CardPwdOrderHandler owner;

    CardPwdOrderErrorListener(CardPwdOrderHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
