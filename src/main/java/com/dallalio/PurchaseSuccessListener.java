/*
 * OK button of the purchase-success dialog. It sends the activity's refresh broadcast and passes
 * the card ID, count, amount and bought cards to the result screen. It then starts that screen and
 * finishes the game card screen.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

import com.dallalio.bill.RechargeRequest;

import java.util.ArrayList;

class PurchaseSuccessListener implements DialogInterface.OnClickListener {
    final GameCardPurchaseHandler handler;

    PurchaseSuccessListener(GameCardPurchaseHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.handler.activity.sendRefreshBroadcast();
        Intent intent2 = new Intent(this.handler.activity, GameCardResultActivity.class);
        // The result screen shows the purchase: count, amount and the cards bought.
        intent2.putExtra("GameID", this.handler.activity.cardNo);
        intent2.putExtra("Count", this.handler.activity.countInput.getText().toString());
        // The amount is the label text as shown, unit included. The purchase request, by contrast,
        // sent it with the last character cut off.
        intent2.putExtra("Amount", this.handler.activity.tipView.getText().toString());
        // All three lists are filled in one pass over cardDetail.list, so index i in each refers
        // to the same entry. GameCardResultActivity relies on this when it reads them by index.
        ArrayList<String> cards = new ArrayList<String>();
        ArrayList<String> passwords = new ArrayList<String>();
        ArrayList<String> dates = new ArrayList<String>();
        for (Object o : this.handler.activity.cardDetail.list) {
            cards.add(((RechargeRequest) o).getRechargeNo());
            passwords.add(((RechargeRequest) o).getRechargeAmount());
            dates.add(((RechargeRequest) o).getRechargeType());
        }
        intent2.putStringArrayListExtra("Cards", cards);
        intent2.putStringArrayListExtra("Passwords", passwords);
        intent2.putStringArrayListExtra("Dates", dates);
        this.handler.activity.startActivity(intent2);
        // Because this screen finishes after the result screen starts, back from the result screen
        // does not come here.
        this.handler.activity.finish();
    }
}
