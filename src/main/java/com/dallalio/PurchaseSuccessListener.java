package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

class PurchaseSuccessListener implements DialogInterface.OnClickListener {
    final GameCardPurchaseHandler handler;

    PurchaseSuccessListener(GameCardPurchaseHandler handler) {
        this.handler = handler;
    }

    /**
     * Sends the refresh broadcast before the result screen opens and this screen finishes.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.handler.activity.sendRefreshBroadcast();
        Intent intent2 = new Intent(this.handler.activity, GameCardResultActivity.class);
        this.handler.activity.startActivity(intent2);
        this.handler.activity.finish();
    }
}
