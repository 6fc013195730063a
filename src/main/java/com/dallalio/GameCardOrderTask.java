/*
 * Runs on a worker thread to load the details of one game card. It reads the card ID from the
 * "GameID" intent extra and stores it on the activity. It then sends a QPID query that puts the
 * user's login name in the header, role and channel fields, and posts the raw reply to
 * resultHandler as message 0.
 */
package com.dallalio;

import android.content.Intent;
import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.GameIdRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class GameCardOrderTask implements Runnable {
    final GameCardPwdInputActivity activity;

    GameCardOrderTask(GameCardPwdInputActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Intent intent = this.activity.getIntent();
        // Stored on the activity because GameCardRechargeTask and PurchaseSuccessListener read
        // cardNo later.
        this.activity.cardNo = intent.getStringExtra("GameID");
        HeaderRequest header = new HeaderRequest();
        header.setCommandId("QPID");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getLoginName());
        header.setExtraField("");

        GameIdRequest game = new GameIdRequest();
        game.setServerId("");
        game.setRoleId(DallaLioApp.getInstance().getUserInfo().getLoginName());
        game.setChannelCode(DallaLioApp.getInstance().getUserInfo().getLoginName());
        // The same card ID fills both the product code and the game ID fields.
        game.setProductCode(this.activity.cardNo);
        game.setPayType("");
        game.setNotifyUrl("");
        game.setExtraInfo("");
        game.setGameId(this.activity.cardNo);
        String queryXml = RequestBuilder.buildGameInfoQuery(header, game);

        SocketClient client = new SocketClient();
        String response = client.sendMessage(this.activity, queryXml);
        Message m = this.activity.resultHandler.obtainMessage(0, response);
        m.sendToTarget();
    }
}
