/*
 * Dismisses the activity's current dialog on click and leaves the card password purchase activity
 * itself open.
 */
package com.dallalio;

import android.view.View;

class CardPwdDismissListener implements View.OnClickListener {
    final GameDataCardPwdActivity activity;

    CardPwdDismissListener(GameDataCardPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
