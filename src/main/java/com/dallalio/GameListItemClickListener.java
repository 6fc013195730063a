/*
 * Opens the input screen that matches the tapped game's recharge kind and passes the game's trade
 * id as the "GameID" extra, which the input screens read when they load.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dallalio.bill.OrderInfo;

class GameListItemClickListener implements AdapterView.OnItemClickListener {

    final GameSecondListActivity activity;

    GameListItemClickListener(GameSecondListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // The position is reduced by one before indexing games, so position 1 reads the first
        // entry.
        OrderInfo orderInfo = activity.games.get(position - 1);
        // Status "直储" opens the point-card input form and "卡密" opens the card-password form; any
        // other status opens nothing.
        if (orderInfo.getStatus().equals("直储")) {
            Intent inte = new Intent(activity, GamePointCardInputActivity.class);
            inte.putExtra("GameID", orderInfo.getTradeId());
            activity.startActivity(inte);
        }
        if (orderInfo.getStatus().equals("卡密")) {
            Intent inte = new Intent(activity, GameCardPwdInputActivity.class);
            inte.putExtra("GameID", orderInfo.getTradeId());
            activity.startActivity(inte);
        }
    }
}
