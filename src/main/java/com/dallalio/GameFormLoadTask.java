/*
 * Background job that asks the server for the input form of one game and hands the raw reply to
 * the activity's load handler. It reads the game id from the "GameID" extra of the launching
 * intent. It builds a QFORM header and a trade request that is mostly empty strings plus the
 * signed-in user's ids, serializes both with RequestBuilder and sends them through SocketClient.
 * The reply string is posted unchanged as message 0, whether it is an error code or a compressed
 * payload, and GameInputLoadHandler decodes it.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.TradeRequest;
import com.dallalio.util.SocketClient;

class GameFormLoadTask implements Runnable {

    final GamePointCardInputActivity activity;

    GameFormLoadTask(GamePointCardInputActivity activity) {
        this.activity = activity;
    }

    public void run() {
        String gameId = activity.getIntent().getStringExtra("GameID");
        HeaderRequest headerXml2Class = new HeaderRequest();
        headerXml2Class.setCommandId("QFORM");
        headerXml2Class.setInModeCode("");
        headerXml2Class.setAcctIdOutcall("");
        headerXml2Class.setAppUserId(DallaLioApp.getInstance().getUserInfo().getStaffId());
        headerXml2Class.setExtraField("");

        TradeRequest tradeRequest = new TradeRequest();
        tradeRequest.setTradeId("");
        // The staff id fills both the trade staff and the department id, while the user id goes
        // only into the user id slot.
        tradeRequest.setTradeStaff(DallaLioApp.getInstance().getUserInfo().getStaffId());
        tradeRequest.setDepartId(DallaLioApp.getInstance().getUserInfo().getStaffId());
        tradeRequest.setGameId(gameId);
        tradeRequest.setAutoGameId("");
        tradeRequest.setFee("");
        tradeRequest.setNum("");
        tradeRequest.setFormInfo("");
        tradeRequest.setCpOrderNo("");
        tradeRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());

        String outputStr = RequestBuilder.buildGameQuery(headerXml2Class,
                tradeRequest);
        SocketClient client = new SocketClient();

        String res = client.sendMessage(activity, outputStr);

        Message msg = activity.loadHandler.obtainMessage(0, res);
        msg.sendToTarget();
    }
}
