package com.dallalio;

import android.view.View;

/**
 * Buy button of the game data screen: asks for the pay password once the input is valid.
 */
class PurchaseClickListener implements View.OnClickListener {
    final GameDataActivity activity;

    PurchaseClickListener(GameDataActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The pay password dialog opens only when validateInput returns true; otherwise the click
        // does nothing.
        if (this.activity.validateInput()) {
            this.activity.showPaymentDialog();
        }
    }
}
