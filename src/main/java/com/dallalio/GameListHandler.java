/*
 * Receives the game list reply posted by GameListTask and shows it on the second-level list
 * screen. A reply starting with '-' is reported through NetErrorMessages and leaves the screen
 * open. Any other reply is decoded, parsed into gameRepository and copied into the displayed games
 * list.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;

import com.dallalio.bill.OrderInfo;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;

import java.util.ArrayList;

class GameListHandler extends Handler {

    final GameSecondListActivity activity;

    GameListHandler(GameSecondListActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        // Dismissing before the switch closes the progress dialog for every message, including
        // unknown what values.
        activity.loadingDialog.dismiss();
        switch (msg.what) {
            case 0:
                String loadResult = (String) msg.obj;
                if (loadResult.indexOf("-") == 0) {
                    new AlertDialog.Builder(activity)
                            .setTitle("错误")
                            .setMessage(
                                    NetErrorMessages
                                            .errorCodeToMessage(loadResult))
                            .setPositiveButton("确定", null).show();

                    break;
                }
                String unzip = com.dallalio.util.ZipStringDecoder.decode(loadResult);

                activity.gameRepository = XmlParsers.parseHistory(unzip);
                // A shallow copy is displayed so that the search watcher can clear and refill
                // games without emptying the repository list it filters from.
                activity.games = (ArrayList<OrderInfo>) activity.gameRepository.games.clone();

                activity.updateListView();

                break;

            default:
                break;
        }
    }
}
