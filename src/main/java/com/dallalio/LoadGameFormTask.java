/*
 * Runs on a worker thread to fetch the form for one game. It takes the "GameID" intent extra and
 * stores it on the activity, sends a QFORM query holding that ID and the user's login name, and
 * posts the raw reply to uiHandler as message 0.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.GameIdQuery;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class LoadGameFormTask implements Runnable {
    final GameDataActivity activity;

    LoadGameFormTask(GameDataActivity activity) {
        this.activity = activity;
    }

    public void run() {
        String id = this.activity.getIntent().getStringExtra("GameID");
        // Set before the network call, so the ID is on the activity whatever the reply turns out
        // to be.
        this.activity.gameId = id;
        HeaderRequest header = new HeaderRequest();
        header.setCommandId("QFORM");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getLoginName());
        header.setExtraField("");
        GameIdQuery gameIdQuery = new GameIdQuery();
        gameIdQuery.setGameId(id);
        String xml = RequestBuilder.buildGameDetailQuery(header, gameIdQuery);
        SocketClient client = new SocketClient();
        String response = client.sendMessage(this.activity, xml);
        Message m = this.activity.uiHandler.obtainMessage(0, response);
        m.sendToTarget();
    }
}
