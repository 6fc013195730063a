/*
 * Submit button handler that opens the payment dialog only when the activity's validateInput
 * returns true, and otherwise does nothing.
 */
package com.dallalio;

import android.view.View;

class CardPwdSubmitListener implements View.OnClickListener {
    final GameDataCardPwdActivity activity;

    CardPwdSubmitListener(GameDataCardPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.showPaymentDialog();
        }
    }
}
