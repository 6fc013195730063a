/*
 * Finishes the card password purchase activity when its back control is tapped.
 */
package com.dallalio;

import android.view.View;

class CardPwdBackListener implements View.OnClickListener {
    final GameDataCardPwdActivity activity;

    CardPwdBackListener(GameDataCardPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
