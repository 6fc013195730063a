/*
 * On click, starts the game purchase on the game data screen, but only when validateInput returns
 * true; otherwise it does nothing.
 */
package com.dallalio;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final GameDataActivity activity;

    SubmitClickListener(GameDataActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.validateInput()) {
            this.activity.startPurchase();
        }
    }
}
