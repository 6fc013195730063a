/*
 * Close button handler that finishes the card password purchase activity, the same action as its
 * back control.
 */
package com.dallalio;

import android.view.View;

class CardPwdCloseListener implements View.OnClickListener {
    final GameDataCardPwdActivity activity;

    CardPwdCloseListener(GameDataCardPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
