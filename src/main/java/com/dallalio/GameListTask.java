/*
 * Background job that fetches the games of one class for the second-level list screen. The class
 * comes from the "GameClass" intent extra, which MainItemClickListener fills with the tapped row's
 * trade id. The class is sent with an otherwise empty header through RequestBuilder and
 * SocketClient. The raw reply is posted as message 0 to the activity's handler, where
 * GameListHandler reports an error or parses the list.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.GameClassRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class GameListTask implements Runnable {

    final GameSecondListActivity activity;

    GameListTask(GameSecondListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        String type = activity.getIntent().getStringExtra("GameClass");
        HeaderRequest headerXml2Class = new HeaderRequest();
        headerXml2Class.setCommandId("");
        headerXml2Class.setInModeCode("");
        headerXml2Class.setAcctIdOutcall("");
        headerXml2Class.setAppUserId(DallaLioApp.getInstance().getUserInfo().getStaffId());
        headerXml2Class.setExtraField("");

        GameClassRequest gameClassRequest = new GameClassRequest();
        // The staff id goes into the trade id slot of the class request.
        gameClassRequest.setTradeId(DallaLioApp.getInstance().getUserInfo().getStaffId());
        gameClassRequest.setGameClass(type);

        String outputStr = RequestBuilder.buildGameListQuery(
                headerXml2Class, gameClassRequest);

        SocketClient client = new SocketClient();

        String res = client.sendMessage(activity, outputStr);

        Message msg = activity.handler.obtainMessage(0, res);
        msg.sendToTarget();
    }
}
