/*
 * Routes taps on the main game list to one of three screens, reading the tapped OrderInfo from
 * activity.games at the tapped position with no offset. The status field selects the target
 * screen. The other fields are passed on as extras: the trade id as the game or class id, the user
 * code as the unit price, the user name as the low price and, for the card-password screen only,
 * the order number as the game name.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dallalio.bill.OrderInfo;

/**
 * Opens the detail screen that fits the tapped item's status; any other status is a game class.
 */
class MainItemClickListener implements AdapterView.OnItemClickListener {

    final GameMainActivity activity;

    MainItemClickListener(GameMainActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View v, int position, long id) {
        OrderInfo orderInfo = activity.games.get(position);
        // Status "2" opens GameDataActivity, which also receives the status itself as "GameType".
        if (orderInfo.getStatus().equals("2")) {
            Intent inte = new Intent(activity, GameDataActivity.class);
            inte.putExtra("GameID", orderInfo.getTradeId());
            inte.putExtra("GameType", orderInfo.getStatus());
            inte.putExtra("GameUnitPrice", orderInfo.getUserCode());
            inte.putExtra("GameLowPrice", orderInfo.getUserName());
            activity.startActivity(inte);
        }
        // Status "1" opens GameDataCardPwdActivity; the only extra it gets beyond those of the "2"
        // branch is "GameName".
        if (orderInfo.getStatus().equals("1")) {
            Intent inte = new Intent(activity, GameDataCardPwdActivity.class);
            inte.putExtra("GameID", orderInfo.getTradeId());
            inte.putExtra("GameType", orderInfo.getStatus());
            inte.putExtra("GameUnitPrice", orderInfo.getUserCode());
            inte.putExtra("GameLowPrice", orderInfo.getUserName());
            inte.putExtra("GameName", orderInfo.getOrderNo());
            activity.startActivity(inte);
        }
        // A row of any other kind is a game class: its games are listed by class.
        if (!orderInfo.getStatus().equals("1") && !orderInfo.getStatus().equals("2")) {
            Intent inte = new Intent(activity, GameSecondListActivity.class);
            inte.putExtra("GameClass", orderInfo.getTradeId());
            activity.startActivity(inte);
        }
    }
}
